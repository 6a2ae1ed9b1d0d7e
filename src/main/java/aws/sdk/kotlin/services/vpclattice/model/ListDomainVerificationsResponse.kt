/*
 * Holds an immutable result made of a required list of DomainVerificationSummary items and an
 * optional nextToken, and instances are made only through the nested Builder. Callers fill a
 * Builder through the companion invoke block or through copy. build then passes that Builder to
 * the private constructor, which throws IllegalArgumentException when items is still null. Running
 * correctErrors first swaps a missing list for an empty one.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListDomainVerificationsResponse private constructor(builder: Builder) {
    /**
     * The null check runs here, so a Builder that never set items fails when it is built, not
     * later when items is read.
     */
    val items: List<DomainVerificationSummary> = builder.items ?: throw IllegalArgumentException("A non-null value must be provided for items")
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListDomainVerificationsResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("ListDomainVerificationsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ListDomainVerificationsResponse

        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's fields, so the block only needs to set what differs;
     * this instance itself is not changed.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListDomainVerificationsResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var items: List<DomainVerificationSummary>? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDomainVerificationsResponse) : this() {
            this.items = x.items
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDomainVerificationsResponse = ListDomainVerificationsResponse(this)

        /**
         * Only items gets a default here because it is the one field the constructor requires;
         * nextToken stays null if it was never set.
         */
        internal fun correctErrors(): Builder {
 			if(items == null) { items = emptyList() }
			return this
        }

    }

}

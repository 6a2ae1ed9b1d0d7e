/*
 * Holds an immutable result made of a required list of ListenerSummary items and an optional
 * nextToken. A Builder is filled through the companion invoke block or through copy, and build
 * hands it to the private constructor. That constructor throws IllegalArgumentException if items
 * is null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListListenersResponse private constructor(builder: Builder) {
    val items: List<ListenerSummary> = builder.items ?: throw IllegalArgumentException("A non-null value must be provided for items")
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListListenersResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("ListListenersResponse(")
        append("items=$items,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Starts from the list's own hash and folds in nextToken's hash with multiplier 31, counting
     * null as 0. Two responses with equal item lists and both tokens null therefore hash the same,
     * which matches equals.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ListListenersResponse

        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListListenersResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var items: List<ListenerSummary>? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListListenersResponse) : this() {
            this.items = x.items
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListListenersResponse = ListListenersResponse(this)

        /**
         * Defaulting items to an empty list lets a Builder with no items set still build, since
         * the constructor throws on null.
         */
        internal fun correctErrors(): Builder {
 			if(items == null) { items = emptyList() }
			return this
        }

    }

}

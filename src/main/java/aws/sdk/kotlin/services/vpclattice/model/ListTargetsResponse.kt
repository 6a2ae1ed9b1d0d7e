/*
 * Holds the result of a list-targets call, built the same way: invoke or copy runs a block on a
 * Builder, and build passes the Builder to the private constructor. items is required, so build
 * throws IllegalArgumentException when it is null. nextToken may stay null. correctErrors sets a
 * missing items to an empty list so that build can succeed.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListTargetsResponse private constructor(builder: Builder) {
    val items: List<TargetSummary> = requireNotNull(builder.items) { "A non-null value must be provided for items" }
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListTargetsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTargetsResponse(")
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
        if (other == null || this::class != other::class) return false

        other as ListTargetsResponse

        // List equality compares elements in order, so the same summaries in a different order
        // make two responses unequal.
        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Unset fields keep this response's values. Setting items to null in the block makes build
     * throw.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListTargetsResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var items: List<TargetSummary>? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListTargetsResponse) : this() {
            this.items = x.items
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListTargetsResponse = ListTargetsResponse(this)

        /**
         * Fills missing required fields with empty defaults.
         */
        internal fun correctErrors(): Builder {
            // Only a null list is replaced, so an existing list, even an empty one, is left
            // unchanged.
            if (items == null) items = emptyList()
            return this
        }
    }
}

package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTargetGroupsResponse private constructor(builder: Builder) {
    /**
     * Information about the target groups.
     */
    public val items: List<TargetGroupSummary>? = builder.items

    /**
     * If there are additional results, a pagination token for the next page of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListTargetGroupsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0. Otherwise the hash comes from the elements, so it follows their
        // order.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTargetGroupsResponse

        // Lists compare element by element in order, so the same items in a different order are
        // unequal.
        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this instance's values, so only members set in block differ from the original.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListTargetGroupsResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListTargetGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the target groups.
         */
        public var items: List<TargetGroupSummary>? = null

        /**
         * If there are additional results, a pagination token for the next page of results.
         */
        public var nextToken: kotlin.String? = null

        /**
         * Converts a [Builder] instance to an immutable [ListTargetGroupsResponse] instance.
         */
        @PublishedApi
        internal fun build(): ListTargetGroupsResponse = ListTargetGroupsResponse(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTargetGroupsResponse) : this() {
            // Assigns the same list reference, so a copy shares the list with its source.
            this.items = x.items
            this.nextToken = x.nextToken
        }

        /**
         * Both members are optional, so there is nothing to correct.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

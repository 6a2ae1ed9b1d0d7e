/*
 * Holds one page of access log subscriptions and an optional token for the next page. Instances
 * come only from the nested Builder, reached through the invoke DSL or through copy, which seeds a
 * Builder from an existing response. The constructor throws on a null items list, so a caller must
 * set it or first call correctErrors. Equality and hashing cover both fields.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.collections.emptyList

public class ListAccessLogSubscriptionsResponse private constructor(builder: Builder) {
    /**
     * The access log subscriptions.
     */
    public val items: List<AccessLogSubscriptionSummary> = requireNotNull(builder.items) { "A non-null value must be provided for items" }

    /**
     * If there are additional results, a pagination token for the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListAccessLogSubscriptionsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAccessLogSubscriptionsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // Folds the fields together with multiplier 31, counting a null nextToken as 0, over the
        // same fields that equals compares.
        var result = items.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same runtime class.
        if (other == null || this::class != other::class) return false

        other as ListAccessLogSubscriptionsResponse

        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * With the default empty block, the result equals this response.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListAccessLogSubscriptionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The access log subscriptions.
         */
        public var items: List<AccessLogSubscriptionSummary>? = null

        /**
         * If there are additional results, a pagination token for the next page of results.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListAccessLogSubscriptionsResponse) : this() {
            this.items = x.items
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListAccessLogSubscriptionsResponse = ListAccessLogSubscriptionsResponse(this)

        // Swaps a null items list for an empty one so build does not throw.
        internal fun correctErrors(): Builder {
            if (items == null) items = emptyList()
            return this
        }
    }
}

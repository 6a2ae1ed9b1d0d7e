package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Construction fails with IllegalArgumentException when resourceIdentifier is null; maxResults and
 * nextToken may stay null.
 */
public class ListAccessLogSubscriptionsRequest private constructor(builder: Builder) {
    /**
     * The maximum number of results to return with a single call. To retrieve the remaining results, make another call
     * with the returned `nextToken` value.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * A pagination token for the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The ID or ARN of the service network or service.
     */
    public val resourceIdentifier: String = requireNotNull(builder.resourceIdentifier) { "A non-null value must be provided for resourceIdentifier" }

    public companion object {
        /**
         * Runs the block on a fresh builder, so any field the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListAccessLogSubscriptionsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAccessLogSubscriptionsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("resourceIdentifier=$resourceIdentifier)")
    }

    override fun hashCode(): Int {
        // A null maxResults hashes like 0, so maxResults=null and maxResults=0 differ only through
        // equals.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (resourceIdentifier.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as ListAccessLogSubscriptionsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (resourceIdentifier != other.resourceIdentifier) return false

        return true
    }

    /**
     * Starts from this instance's values and applies the block on top, so resourceIdentifier is
     * still checked on build.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListAccessLogSubscriptionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The maximum number of results to return with a single call. To retrieve the remaining results, make another call
         * with the returned `nextToken` value.
         */
        public var maxResults: Int? = null

        /**
         * A pagination token for the next page of results.
         */
        public var nextToken: String? = null

        /**
         * The ID or ARN of the service network or service.
         */
        public var resourceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListAccessLogSubscriptionsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.resourceIdentifier = x.resourceIdentifier
        }

        @PublishedApi
        internal fun build(): ListAccessLogSubscriptionsRequest = ListAccessLogSubscriptionsRequest(this)

        // Fills a missing resourceIdentifier with an empty string so build() does not throw; the
        // value is then present but not meaningful.
        internal fun correctErrors(): Builder {
            if (resourceIdentifier == null) resourceIdentifier = ""
            return this
        }
    }
}

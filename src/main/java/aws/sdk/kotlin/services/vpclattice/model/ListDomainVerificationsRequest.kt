package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional, so build() never fails on missing values; an all-null request asks for
 * the first page.
 */
public class ListDomainVerificationsRequest private constructor(builder: Builder) {
    /**
     * The maximum number of results to return with a single call. To retrieve the remaining results, make another call
     * with the returned `nextToken` value.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * A pagination token for the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListDomainVerificationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDomainVerificationsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // A null maxResults hashes like 0; equality still tells null and 0 apart.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDomainVerificationsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The block edits a builder preloaded with this request's values; fields it does not touch are
     * kept.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListDomainVerificationsRequest = Builder(this).apply(block).build()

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

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDomainVerificationsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDomainVerificationsRequest = ListDomainVerificationsRequest(this)

        // No field is required here, so there is nothing to fill in and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

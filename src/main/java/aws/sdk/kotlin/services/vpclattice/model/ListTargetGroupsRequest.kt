package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTargetGroupsRequest private constructor(builder: Builder) {
    /**
     * The maximum number of results to return.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * A pagination token for the next page of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The target group type.
     */
    public val targetGroupType: TargetGroupType? = builder.targetGroupType

    /**
     * The identifier of the VPC.
     */
    public val vpcIdentifier: kotlin.String? = builder.vpcIdentifier

    override fun toString(): String = buildString {
        append("ListTargetGroupsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("targetGroupType=$targetGroupType,")
        append("vpcIdentifier=$vpcIdentifier")
        append(")")
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so it is used directly. Null and 0 both give 0 here, but
        // equals still tells them apart.
        var result = maxResults ?: 0
        // Each step multiplies by 31 before adding the next member, so member order matters. For
        // example, maxResults 2 with every other member null gives 2*31*31*31 = 59582.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (targetGroupType?.hashCode() ?: 0)
        result = 31 * result + (vpcIdentifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact class match can be equal, so an instance of any other type never is.
        if (other == null || this::class != other::class) return false

        other as ListTargetGroupsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (targetGroupType != other.targetGroupType) return false
        if (vpcIdentifier != other.vpcIdentifier) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so only members set in block change. The
     * original is left as it is.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListTargetGroupsRequest = Builder(this).apply(block).build()

    public companion object {
        // This is inline, so build and the Builder constructor it reaches must stay @PublishedApi.
        public inline operator fun invoke(block: Builder.() -> Unit): ListTargetGroupsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The maximum number of results to return.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * A pagination token for the next page of results.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The target group type.
         */
        public var targetGroupType: TargetGroupType? = null

        /**
         * The identifier of the VPC.
         */
        public var vpcIdentifier: kotlin.String? = null

        /**
         * Converts a [Builder] instance to an immutable [ListTargetGroupsRequest] instance.
         */
        @PublishedApi
        internal fun build(): ListTargetGroupsRequest = ListTargetGroupsRequest(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTargetGroupsRequest) : this() {
            // Seeds the builder with every member, so copy keeps whatever block does not
            // overwrite.
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.targetGroupType = x.targetGroupType
            this.vpcIdentifier = x.vpcIdentifier
        }

        /**
         * Every member is optional, so there is nothing to correct and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

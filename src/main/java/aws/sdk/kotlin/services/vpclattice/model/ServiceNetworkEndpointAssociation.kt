package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Information about an association between a service network and a VPC endpoint.
 */
public class ServiceNetworkEndpointAssociation private constructor(builder: Builder) {
    /**
     * The date and time that the association was created at.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    /**
     * The ID of the association.
     */
    public val id: kotlin.String? = builder.id
    /**
     * The Amazon Resource Name (ARN) of the service network.
     */
    public val serviceNetworkArn: kotlin.String? = builder.serviceNetworkArn
    /**
     * The state of the association.
     */
    public val state: kotlin.String? = builder.state
    /**
     * The ID of the VPC endpoint.
     */
    public val vpcEndpointId: kotlin.String? = builder.vpcEndpointId
    /**
     * The Amazon Web Services account ID of the VPC endpoint owner.
     */
    public val vpcEndpointOwnerId: kotlin.String? = builder.vpcEndpointOwnerId
    /**
     * The ID of the VPC.
     */
    public val vpcId: kotlin.String? = builder.vpcId

    /**
     * Public entry point for building an instance, since the Builder constructor is not public.
     * For example, ServiceNetworkEndpointAssociation { id = "a" } leaves every other field null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkEndpointAssociation = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceNetworkEndpointAssociation(")
        append("createdAt=$createdAt,")
        append("id=$id,")
        append("serviceNetworkArn=$serviceNetworkArn,")
        append("state=$state,")
        append("vpcEndpointId=$vpcEndpointId,")
        append("vpcEndpointOwnerId=$vpcEndpointOwnerId,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Folds all seven fields with multiplier 31, and a null field counts as 0. It must cover the
     * same fields as equals, or equal instances could hash differently.
     */
    override fun hashCode(): kotlin.Int {
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (serviceNetworkArn?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (vpcEndpointId?.hashCode() ?: 0)
        result = 31 * result + (vpcEndpointOwnerId?.hashCode() ?: 0)
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes. An object of any other type is never equal, even if its
        // fields match.
        if (other == null || this::class != other::class) return false

        other as ServiceNetworkEndpointAssociation

        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (serviceNetworkArn != other.serviceNetworkArn) return false
        if (state != other.state) return false
        if (vpcEndpointId != other.vpcEndpointId) return false
        if (vpcEndpointOwnerId != other.vpcEndpointOwnerId) return false
        if (vpcId != other.vpcId) return false

        return true
    }

    /**
     * Inline, so it can only reach the Builder constructor and build() because both are marked
     * PublishedApi. Calling it with no block gives an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkEndpointAssociation = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The date and time that the association was created at.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The ID of the association.
         */
        public var id: kotlin.String? = null
        /**
         * The Amazon Resource Name (ARN) of the service network.
         */
        public var serviceNetworkArn: kotlin.String? = null
        /**
         * The state of the association.
         */
        public var state: kotlin.String? = null
        /**
         * The ID of the VPC endpoint.
         */
        public var vpcEndpointId: kotlin.String? = null
        /**
         * The Amazon Web Services account ID of the VPC endpoint owner.
         */
        public var vpcEndpointOwnerId: kotlin.String? = null
        /**
         * The ID of the VPC.
         */
        public var vpcId: kotlin.String? = null

        // Copies every field for copy(). A field added to the class but not added here is silently
        // reset to null in copies.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkEndpointAssociation) : this() {
            this.createdAt = x.createdAt
            this.id = x.id
            this.serviceNetworkArn = x.serviceNetworkArn
            this.state = x.state
            this.vpcEndpointId = x.vpcEndpointId
            this.vpcEndpointOwnerId = x.vpcEndpointOwnerId
            this.vpcId = x.vpcId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkEndpointAssociation = ServiceNetworkEndpointAssociation(this)

        // No field is required, so there is nothing to correct, and the same builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

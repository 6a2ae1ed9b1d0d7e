package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every field is nullable and the builder checks none, so an empty builder yields a response with
 * all fields null. Instances come only from Builder.build().
 */
public class GetResourceGatewayResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource gateway.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The date and time that the resource gateway was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The ID of the resource gateway.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The type of IP addresses used by the resource gateway.
     */
    public val ipAddressType: aws.sdk.kotlin.services.vpclattice.model.ResourceGatewayIpAddressType? = builder.ipAddressType

    /**
     * The number of IPv4 addresses used per ENI.
     */
    public val ipv4AddressesPerEni: kotlin.Int? = builder.ipv4AddressesPerEni

    /**
     * The date and time that the resource gateway was last updated.
     */
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt

    /**
     * Indicates the entity that manages the resource gateway.
     */
    public val managedBy: kotlin.String? = builder.managedBy

    /**
     * The name of the resource gateway.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The resource config DNS resolution for a resource gateway.
     */
    public val resourceConfigDnsResolution: aws.sdk.kotlin.services.vpclattice.model.ResourceConfigDnsResolution? = builder.resourceConfigDnsResolution

    /**
     * The IDs of the security groups applied to the resource gateway.
     */
    public val securityGroupIds: List<kotlin.String>? = builder.securityGroupIds

    /**
     * Indicates whether the resource gateway is the service managed resource gateway.
     */
    public val serviceManaged: kotlin.Boolean? = builder.serviceManaged

    /**
     * The current status of the resource gateway
     */
    public val status: aws.sdk.kotlin.services.vpclattice.model.ResourceGatewayStatus? = builder.status

    /**
     * The IDs of the subnets for the resource gateway.
     */
    public val subnetIds: List<kotlin.String>? = builder.subnetIds

    /**
     * The ID of the VPC for the resource gateway.
     */
    public val vpcId: kotlin.String? = builder.vpcId

    public companion object {
        /**
         * Applies the block to a fresh builder, so any field the block leaves unset is null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetResourceGatewayResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, including null ones; lists print their elements.
     */
    override fun toString(): kotlin.String = buildString {
        append("GetResourceGatewayResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("id=$id,")
        append("ipAddressType=$ipAddressType,")
        append("ipv4AddressesPerEni=$ipv4AddressesPerEni,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("managedBy=$managedBy,")
        append("name=$name,")
        append("resourceConfigDnsResolution=$resourceConfigDnsResolution,")
        append("securityGroupIds=$securityGroupIds,")
        append("serviceManaged=$serviceManaged,")
        append("status=$status,")
        append("subnetIds=$subnetIds,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null adds 0, and Int arithmetic
     * wraps on overflow. With only vpcId set, the result is vpcId.hashCode(); with only subnetIds
     * set, it is 31 * subnetIds.hashCode(). A field added here must also be added to equals,
     * toString and the copying constructor.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (ipAddressType?.hashCode() ?: 0)
        // An Int hashes to its own value, so 2 addresses per ENI contributes 2 here before the
        // later multiplications.
        result = 31 * result + (ipv4AddressesPerEni ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (managedBy?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (resourceConfigDnsResolution?.hashCode() ?: 0)
        // List hash and equality follow element order, so the same IDs in a different order give
        // an unequal response.
        result = 31 * result + (securityGroupIds?.hashCode() ?: 0)
        result = 31 * result + (serviceManaged?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subnetIds?.hashCode() ?: 0)
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match; the class is not open, so this acts like an instance
        // check.
        if (other == null || this::class != other::class) return false

        other as GetResourceGatewayResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (ipAddressType != other.ipAddressType) return false
        if (ipv4AddressesPerEni != other.ipv4AddressesPerEni) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (managedBy != other.managedBy) return false
        if (name != other.name) return false
        if (resourceConfigDnsResolution != other.resourceConfigDnsResolution) return false
        if (securityGroupIds != other.securityGroupIds) return false
        if (serviceManaged != other.serviceManaged) return false
        if (status != other.status) return false
        if (subnetIds != other.subnetIds) return false
        if (vpcId != other.vpcId) return false

        return true
    }

    /**
     * The block runs after all fields are copied, so it only needs to set the fields that differ.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetResourceGatewayResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the resource gateway.
         */
        public var arn: kotlin.String? = null

        /**
         * The date and time that the resource gateway was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The ID of the resource gateway.
         */
        public var id: kotlin.String? = null

        /**
         * The type of IP addresses used by the resource gateway.
         */
        public var ipAddressType: aws.sdk.kotlin.services.vpclattice.model.ResourceGatewayIpAddressType? = null

        /**
         * The number of IPv4 addresses used per ENI.
         */
        public var ipv4AddressesPerEni: kotlin.Int? = null

        /**
         * The date and time that the resource gateway was last updated.
         */
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Indicates the entity that manages the resource gateway.
         */
        public var managedBy: kotlin.String? = null

        /**
         * The name of the resource gateway.
         */
        public var name: kotlin.String? = null

        /**
         * The resource config DNS resolution for a resource gateway.
         */
        public var resourceConfigDnsResolution: aws.sdk.kotlin.services.vpclattice.model.ResourceConfigDnsResolution? = null

        /**
         * The IDs of the security groups applied to the resource gateway.
         */
        public var securityGroupIds: List<kotlin.String>? = null

        /**
         * Indicates whether the resource gateway is the service managed resource gateway.
         */
        public var serviceManaged: kotlin.Boolean? = null

        /**
         * The current status of the resource gateway
         */
        public var status: aws.sdk.kotlin.services.vpclattice.model.ResourceGatewayStatus? = null

        /**
         * The IDs of the subnets for the resource gateway.
         */
        public var subnetIds: List<kotlin.String>? = null

        /**
         * The ID of the VPC for the resource gateway.
         */
        public var vpcId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Seeds copy(), so every field must be carried over here or copy() resets it to null. The
        // lists are assigned by reference, so a copy shares them with its source.
        @PublishedApi
        internal constructor(x: GetResourceGatewayResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.id = x.id
            this.ipAddressType = x.ipAddressType
            this.ipv4AddressesPerEni = x.ipv4AddressesPerEni
            this.lastUpdatedAt = x.lastUpdatedAt
            this.managedBy = x.managedBy
            this.name = x.name
            this.resourceConfigDnsResolution = x.resourceConfigDnsResolution
            this.securityGroupIds = x.securityGroupIds
            this.serviceManaged = x.serviceManaged
            this.status = x.status
            this.subnetIds = x.subnetIds
            this.vpcId = x.vpcId
        }

        @PublishedApi
        internal fun build(): GetResourceGatewayResponse = GetResourceGatewayResponse(this)

        // Returns the builder unchanged; no field is defaulted or validated.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.vpclattice.model

/**
 * Response of creating a resource configuration. It can only be built through its Builder, and
 * each read-only field keeps the value the builder held at build time. Every field is nullable,
 * and any field the builder never set stays null.
 */
public class CreateResourceConfigurationResponse private constructor(builder: Builder) {
    /**
     * Indicates whether the resource configuration can be associated with a sharable service network.
     */
    public val allowAssociationToShareableServiceNetwork: kotlin.Boolean? = builder.allowAssociationToShareableServiceNetwork
    /**
     * The Amazon Resource Name (ARN) of the resource configuration.
     */
    public val arn: kotlin.String? = builder.arn
    /**
     * The date and time that the resource configuration was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    /**
     * The custom domain of the resource configuration.
     */
    public val customDomainName: kotlin.String? = builder.customDomainName
    /**
     * The Amazon Resource Name (ARN) of the domain verification request.
     */
    public val domainVerificationArn: kotlin.String? = builder.domainVerificationArn
    /**
     * A unique identifier for the verification request to associate the custom domain with the resource configuration.
     */
    public val domainVerificationId: kotlin.String? = builder.domainVerificationId
    /**
     * The reason why the provisioning failed.
     */
    public val failureReason: kotlin.String? = builder.failureReason
    /**
     * The domain name of the resource configuration group.
     */
    public val groupDomain: kotlin.String? = builder.groupDomain
    /**
     * The unique identifier of the resource configuration.
     */
    public val id: kotlin.String? = builder.id
    /**
     * The name of the resource configuration.
     */
    public val name: kotlin.String? = builder.name
    /**
     * The port range of a resource configuration. You can’t change the port range after you create the resource configuration.
     */
    public val portRanges: List<kotlin.String>? = builder.portRanges
    /**
     * @see ProtocolType
     */
    public val protocol: ProtocolType? = builder.protocol
    /**
     * The resource configuration type. For arn, you can’t change the ARN after you create the resource configuration. You can configure only resources that accept the all protocol (TCP, UDP). Supported resource types for resource configurations include RDS clusters, Amazon EKS workloads, and EC2 network interfaces (managed by Lambda, ELB, and many other AWS services)
     */
    public val resourceConfigurationDefinition: ResourceConfigurationDefinition? = builder.resourceConfigurationDefinition
    /**
     * The unique identifie of a resource configuration group. You can define resource configurations in a resource configuration group. Then, you can associate the resource configuration group with a service network, and requests from the service network are load balanced to resource in accordance with the resource configuration.
     */
    public val resourceConfigurationGroupId: kotlin.String? = builder.resourceConfigurationGroupId
    /**
     * The unique identifier of the resource gateway.
     */
    public val resourceGatewayId: kotlin.String? = builder.resourceGatewayId
    /**
     * @see ResourceConfigurationStatus
     */
    public val status: ResourceConfigurationStatus? = builder.status
    /**
     * @see ResourceConfigurationType
     */
    public val type: ResourceConfigurationType? = builder.type

    public companion object {
        /**
         * Lets callers write CreateResourceConfigurationResponse { ... } to set fields on a fresh
         * builder and build in one step. Fields the block leaves alone are null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field, nulls included, in declaration order, with a comma after each field
     * except the last. No field is hidden, so failureReason and the ARNs appear in full wherever
     * this string is logged.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateResourceConfigurationResponse(")
        append("allowAssociationToShareableServiceNetwork=$allowAssociationToShareableServiceNetwork,")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("customDomainName=$customDomainName,")
        append("domainVerificationArn=$domainVerificationArn,")
        append("domainVerificationId=$domainVerificationId,")
        append("failureReason=$failureReason,")
        append("groupDomain=$groupDomain,")
        append("id=$id,")
        append("name=$name,")
        append("portRanges=$portRanges,")
        append("protocol=$protocol,")
        append("resourceConfigurationDefinition=$resourceConfigurationDefinition,")
        append("resourceConfigurationGroupId=$resourceConfigurationGroupId,")
        append("resourceGatewayId=$resourceGatewayId,")
        append("status=$status,")
        append("type=$type")
        append(")")
    }

    /**
     * Combines all seventeen fields in declaration order with multiplier 31, and a null field adds
     * 0. It must stay in step with equals: any field added to equals has to be mixed in here too.
     * For example, if only arn is set to a string with hash h, the result is h * 31^15, wrapping
     * silently on Int overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = allowAssociationToShareableServiceNetwork?.hashCode() ?: 0
        result = 31 * result + (arn?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (customDomainName?.hashCode() ?: 0)
        result = 31 * result + (domainVerificationArn?.hashCode() ?: 0)
        result = 31 * result + (domainVerificationId?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (groupDomain?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (portRanges?.hashCode() ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        result = 31 * result + (resourceConfigurationDefinition?.hashCode() ?: 0)
        result = 31 * result + (resourceConfigurationGroupId?.hashCode() ?: 0)
        result = 31 * result + (resourceGatewayId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Two responses are equal only when every field matches by ==. A null matches only another
     * null, and portRanges is compared as a list, element by element in order.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Uses an exact runtime class match rather than an is check, so an object of any other
        // class is never equal, even one with the same values.
        if (other == null || this::class != other::class) return false

        other as CreateResourceConfigurationResponse

        if (allowAssociationToShareableServiceNetwork != other.allowAssociationToShareableServiceNetwork) return false
        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (customDomainName != other.customDomainName) return false
        if (domainVerificationArn != other.domainVerificationArn) return false
        if (domainVerificationId != other.domainVerificationId) return false
        if (failureReason != other.failureReason) return false
        if (groupDomain != other.groupDomain) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (portRanges != other.portRanges) return false
        if (protocol != other.protocol) return false
        if (resourceConfigurationDefinition != other.resourceConfigurationDefinition) return false
        if (resourceConfigurationGroupId != other.resourceConfigurationGroupId) return false
        if (resourceGatewayId != other.resourceGatewayId) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Builds a new response from this one's values, with the block's changes applied. With the
     * default empty block the result equals this instance but is a separate object. This instance
     * is never modified.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Indicates whether the resource configuration can be associated with a sharable service network.
         */
        public var allowAssociationToShareableServiceNetwork: kotlin.Boolean? = null
        /**
         * The Amazon Resource Name (ARN) of the resource configuration.
         */
        public var arn: kotlin.String? = null
        /**
         * The date and time that the resource configuration was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The custom domain of the resource configuration.
         */
        public var customDomainName: kotlin.String? = null
        /**
         * The Amazon Resource Name (ARN) of the domain verification request.
         */
        public var domainVerificationArn: kotlin.String? = null
        /**
         * A unique identifier for the verification request to associate the custom domain with the resource configuration.
         */
        public var domainVerificationId: kotlin.String? = null
        /**
         * The reason why the provisioning failed.
         */
        public var failureReason: kotlin.String? = null
        /**
         * The domain name of the resource configuration group.
         */
        public var groupDomain: kotlin.String? = null
        /**
         * The unique identifier of the resource configuration.
         */
        public var id: kotlin.String? = null
        /**
         * The name of the resource configuration.
         */
        public var name: kotlin.String? = null
        /**
         * The port range of a resource configuration. You can’t change the port range after you create the resource configuration.
         */
        public var portRanges: List<kotlin.String>? = null
        /**
         * @see ProtocolType
         */
        public var protocol: ProtocolType? = null
        /**
         * The resource configuration type. For arn, you can’t change the ARN after you create the resource configuration. You can configure only resources that accept the all protocol (TCP, UDP). Supported resource types for resource configurations include RDS clusters, Amazon EKS workloads, and EC2 network interfaces (managed by Lambda, ELB, and many other AWS services)
         */
        public var resourceConfigurationDefinition: ResourceConfigurationDefinition? = null
        /**
         * The unique identifie of a resource configuration group. You can define resource configurations in a resource configuration group. Then, you can associate the resource configuration group with a service network, and requests from the service network are load balanced to resource in accordance with the resource configuration.
         */
        public var resourceConfigurationGroupId: kotlin.String? = null
        /**
         * The unique identifier of the resource gateway.
         */
        public var resourceGatewayId: kotlin.String? = null
        /**
         * @see ResourceConfigurationStatus
         */
        public var status: ResourceConfigurationStatus? = null
        /**
         * @see ResourceConfigurationType
         */
        public var type: ResourceConfigurationType? = null

        // An empty builder in which every field starts as null.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse) : this() {
            this.allowAssociationToShareableServiceNetwork = x.allowAssociationToShareableServiceNetwork
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.customDomainName = x.customDomainName
            this.domainVerificationArn = x.domainVerificationArn
            this.domainVerificationId = x.domainVerificationId
            this.failureReason = x.failureReason
            this.groupDomain = x.groupDomain
            this.id = x.id
            this.name = x.name
            this.portRanges = x.portRanges
            this.protocol = x.protocol
            this.resourceConfigurationDefinition = x.resourceConfigurationDefinition
            this.resourceConfigurationGroupId = x.resourceConfigurationGroupId
            this.resourceGatewayId = x.resourceGatewayId
            this.status = x.status
            this.type = x.type
        }

        // Marked @PublishedApi so public inline code can reach it while it stays internal. Setting
        // the builder again afterwards does not change a response that was already built.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse = aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse(this)

        // Returns the same builder unchanged. Every member is nullable, so build can go ahead with
        // no field set.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

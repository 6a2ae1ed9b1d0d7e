/*
 * Holds a resource configuration as fetched: identity, gateway and group links, ports and
 * protocol, the custom domain with its verification, status with any failure reason, and
 * timestamps. Every field is nullable, so build() succeeds whatever is set, and correctErrors()
 * returns the builder unchanged.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class GetResourceConfigurationResponse private constructor(builder: Builder) {
    /**
     * Boolean?, so an absent value stays null and is not read as false; the same holds for
     * amazonManaged.
     */
    val allowAssociationToShareableServiceNetwork: Boolean? = builder.allowAssociationToShareableServiceNetwork
    val amazonManaged: Boolean? = builder.amazonManaged
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val customDomainName: String? = builder.customDomainName
    /**
     * The three domain verification fields are separate values; nothing here ties them together or
     * requires one when another is set.
     */
    val domainVerificationArn: String? = builder.domainVerificationArn
    val domainVerificationId: String? = builder.domainVerificationId
    val domainVerificationStatus: VerificationStatus? = builder.domainVerificationStatus
    val failureReason: String? = builder.failureReason
    val groupDomain: String? = builder.groupDomain
    val id: String? = builder.id
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    /**
     * Kept as the strings received; this class parses no range out of them.
     */
    val portRanges: List<String>? = builder.portRanges
    val protocol: ProtocolType? = builder.protocol
    val resourceConfigurationDefinition: ResourceConfigurationDefinition? = builder.resourceConfigurationDefinition
    val resourceConfigurationGroupId: String? = builder.resourceConfigurationGroupId
    val resourceGatewayId: String? = builder.resourceGatewayId
    /**
     * status and failureReason are independent fields; this class does not tie a failureReason to
     * any particular status.
     */
    val status: ResourceConfigurationStatus? = builder.status
    val type: ResourceConfigurationType? = builder.type

    @SdkDsl
    class Builder {
        /**
         * Builder fields mirror the class fields one to one and all start null.
         */
        var allowAssociationToShareableServiceNetwork: Boolean? = null
        var amazonManaged: Boolean? = null
        var arn: String? = null
        var createdAt: Instant? = null
        var customDomainName: String? = null
        var domainVerificationArn: String? = null
        var domainVerificationId: String? = null
        var domainVerificationStatus: VerificationStatus? = null
        var failureReason: String? = null
        var groupDomain: String? = null
        var id: String? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var portRanges: List<String>? = null
        var protocol: ProtocolType? = null
        var resourceConfigurationDefinition: ResourceConfigurationDefinition? = null
        var resourceConfigurationGroupId: String? = null
        var resourceGatewayId: String? = null
        var status: ResourceConfigurationStatus? = null
        var type: ResourceConfigurationType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetResourceConfigurationResponse = GetResourceConfigurationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

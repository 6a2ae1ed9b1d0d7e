/*
 * Holds the input for creating a resource configuration. Every field is nullable, so build() from
 * the invoke block never throws, and the constructor takes each builder value as it stands.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateResourceConfigurationRequest private constructor(builder: Builder) {
    /**
     * Boolean? keeps null and false as distinct values.
     */
    val allowAssociationToShareableServiceNetwork: Boolean? = builder.allowAssociationToShareableServiceNetwork
    /**
     * When null, the serializer takes a token from the idempotency token provider.
     */
    val clientToken: String? = builder.clientToken
    val customDomainName: String? = builder.customDomainName
    val domainVerificationIdentifier: String? = builder.domainVerificationIdentifier
    val groupDomain: String? = builder.groupDomain
    val name: String? = builder.name
    /**
     * Holds the builder's list object itself, and tags likewise holds the builder's map; an empty
     * collection and null remain different values.
     */
    val portRanges: List<String>? = builder.portRanges
    val protocol: ProtocolType? = builder.protocol
    val resourceConfigurationDefinition: ResourceConfigurationDefinition? = builder.resourceConfigurationDefinition
    val resourceConfigurationGroupIdentifier: String? = builder.resourceConfigurationGroupIdentifier
    val resourceGatewayIdentifier: String? = builder.resourceGatewayIdentifier
    val tags: Map<String, String>? = builder.tags
    val type: ResourceConfigurationType? = builder.type

    companion object {
        /**
         * Runs the block against a fresh Builder and builds at once; a block that sets nothing
         * still yields a request with every field null.
         */
        operator fun invoke(block: Builder.() -> Unit): CreateResourceConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        /**
         * Each Builder property starts null, so any field the block does not set reaches the
         * request as null.
         */
        var allowAssociationToShareableServiceNetwork: Boolean? = null
        var clientToken: String? = null
        var customDomainName: String? = null
        var domainVerificationIdentifier: String? = null
        var groupDomain: String? = null
        var name: String? = null
        var portRanges: List<String>? = null
        var protocol: ProtocolType? = null
        var resourceConfigurationDefinition: ResourceConfigurationDefinition? = null
        var resourceConfigurationGroupIdentifier: String? = null
        var resourceGatewayIdentifier: String? = null
        var tags: Map<String, String>? = null
        var type: ResourceConfigurationType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateResourceConfigurationRequest = CreateResourceConfigurationRequest(this)
    }
}

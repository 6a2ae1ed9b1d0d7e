/*
 * Carries the input of a ListResourceConfigurations call. Every field is optional, so the invoke
 * DSL builds it without throwing.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListResourceConfigurationsRequest private constructor(builder: Builder) {
    val domainVerificationIdentifier: String? = builder.domainVerificationIdentifier
    /**
     * No range is checked when building, so a zero or negative value is kept as set.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * Usually set to the nextToken of an earlier ListResourceConfigurationsResponse. Leaving it
     * null adds no token to the request.
     */
    val nextToken: String? = builder.nextToken
    val resourceConfigurationGroupIdentifier: String? = builder.resourceConfigurationGroupIdentifier
    val resourceGatewayIdentifier: String? = builder.resourceGatewayIdentifier

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListResourceConfigurationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var domainVerificationIdentifier: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null
        var resourceConfigurationGroupIdentifier: String? = null
        var resourceGatewayIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListResourceConfigurationsRequest = ListResourceConfigurationsRequest(this)
    }
}

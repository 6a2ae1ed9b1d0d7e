/*
 * Holds one entry of a ListResourceConfigurationsResponse page as a set of optional fields. It has
 * no invoke, so only the internal build creates it, and every field may be null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * One resource configuration as ListResourceConfigurations gives it.
 */
class ResourceConfigurationSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    /**
     * Uses the runtime library's Instant type. createdAt and lastUpdatedAt may each be absent
     * independently.
     */
    val createdAt: Instant? = builder.createdAt
    val id: String? = builder.id
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    val resourceConfigurationGroupId: String? = builder.resourceConfigurationGroupId
    val resourceGatewayId: String? = builder.resourceGatewayId
    /**
     * Null means the field was not set. A status string that ResourceConfigurationStatus.fromValue
     * does not know shows up as SdkUnknown, not null.
     */
    val status: ResourceConfigurationStatus? = builder.status
    val type: ResourceConfigurationType? = builder.type

    @SdkDsl
    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var id: String? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var resourceConfigurationGroupId: String? = null
        var resourceGatewayId: String? = null
        var status: ResourceConfigurationStatus? = null
        var type: ResourceConfigurationType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceConfigurationSummary = ResourceConfigurationSummary(this)

        /**
         * All fields are optional, so nothing needs filling before build.
         */
        internal fun correctErrors(): Builder = this
    }
}

/*
 * Holds one page of ListResourceConfigurations results. It has no invoke, so only the internal
 * build creates it, and items is never null once built.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListResourceConfigurationsResponse private constructor(builder: Builder) {
    /**
     * Throws while items is unset. correctErrors, if called before build, prevents this.
     */
    val items: List<ResourceConfigurationSummary> = builder.items ?: throw IllegalArgumentException("A non-null value must be provided for items")
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var items: List<ResourceConfigurationSummary>? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListResourceConfigurationsResponse = ListResourceConfigurationsResponse(this)

        // A body without items reads as an empty list.
        internal fun correctErrors(): Builder {
            if (items == null) items = emptyList()
            return this
        }
    }
}

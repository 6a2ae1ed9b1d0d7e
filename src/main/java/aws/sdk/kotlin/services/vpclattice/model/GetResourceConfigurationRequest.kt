/*
 * Names the resource configuration to fetch; its one field is nullable, so build() through the
 * invoke block accepts an empty builder without throwing.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetResourceConfigurationRequest private constructor(builder: Builder) {
    /**
     * The ID or ARN of the resource configuration; the serializer rejects null.
     */
    val resourceConfigurationIdentifier: String? = builder.resourceConfigurationIdentifier

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetResourceConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        /**
         * Starts null and stays null unless the block sets it.
         */
        var resourceConfigurationIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetResourceConfigurationRequest = GetResourceConfigurationRequest(this)
    }
}

package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service to get, by its ID or ARN.
 *
 * Building throws IllegalArgumentException while serviceIdentifier is unset.
 */
class GetServiceRequest private constructor(builder: Builder) {
    val serviceIdentifier: String = builder.serviceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for serviceIdentifier")

    companion object {
        // Runs the block on a fresh Builder; build() throws IllegalArgumentException if
        // serviceIdentifier is still null.
        operator fun invoke(block: Builder.() -> Unit): GetServiceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var serviceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetServiceRequest = GetServiceRequest(this)
    }
}

/*
 * Holds the input for creating an access log subscription. The invoke block fills a Builder and
 * build() passes it to the private constructor. The constructor takes each field as set and throws
 * IllegalArgumentException when destinationArn or resourceIdentifier is still null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateAccessLogSubscriptionRequest private constructor(builder: Builder) {
    /** Left null, the serializer sends a token of the context's idempotency token provider. */
    val clientToken: String? = builder.clientToken
    /**
     * Checked before resourceIdentifier, so with both unset the exception names destinationArn.
     */
    val destinationArn: String = builder.destinationArn ?: throw IllegalArgumentException("A non-null value must be provided for destinationArn")
    val resourceIdentifier: String = builder.resourceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for resourceIdentifier")
    val serviceNetworkLogType: ServiceNetworkLogType? = builder.serviceNetworkLogType
    /**
     * Holds the same map object the builder held; no copy is made here.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateAccessLogSubscriptionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clientToken: String? = null
        var destinationArn: String? = null
        var resourceIdentifier: String? = null
        var serviceNetworkLogType: ServiceNetworkLogType? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateAccessLogSubscriptionRequest = CreateAccessLogSubscriptionRequest(this)
    }
}

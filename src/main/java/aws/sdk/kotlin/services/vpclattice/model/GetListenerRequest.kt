/*
 * Names a listener to fetch and the service it belongs to; build(), through the invoke block,
 * throws IllegalArgumentException if either identifier is null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetListenerRequest private constructor(builder: Builder) {
    /**
     * Declared first, so it is checked first: a block that sets only listenerIdentifier fails on
     * serviceIdentifier, and one that sets neither fails on listenerIdentifier.
     */
    val listenerIdentifier: String = builder.listenerIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for listenerIdentifier")
    val serviceIdentifier: String = builder.serviceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for serviceIdentifier")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetListenerRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var listenerIdentifier: String? = null
        var serviceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetListenerRequest = GetListenerRequest(this)
    }
}

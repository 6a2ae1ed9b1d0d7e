package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A target: its ID (an instance ID, IP address, Lambda function or load balancer ARN) and port.
 *
 * Building throws IllegalArgumentException while id is unset.
 */
class Target private constructor(builder: Builder) {
    /**
     * Only null is rejected; an empty id builds, which is how correctErrors lets a response
     * without id through.
     */
    val id: String = builder.id ?: throw IllegalArgumentException("A non-null value must be provided for id")
    /**
     * Optional; null means no port was given.
     */
    val port: Int? = builder.port

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Target = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var id: String? = null
        var port: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Target = Target(this)

        /** Fills what a response left out but building requires. */
        internal fun correctErrors(): Builder {
            if (id == null) id = ""
            return this
        }
    }
}

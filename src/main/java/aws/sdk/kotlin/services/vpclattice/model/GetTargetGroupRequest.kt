package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The target group to get, by its ID or ARN.
 *
 * Building throws IllegalArgumentException while targetGroupIdentifier is unset.
 */
class GetTargetGroupRequest private constructor(builder: Builder) {
    val targetGroupIdentifier: String = builder.targetGroupIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for targetGroupIdentifier")

    companion object {
        // Runs the block on a fresh Builder; build() throws IllegalArgumentException if
        // targetGroupIdentifier is still null.
        operator fun invoke(block: Builder.() -> Unit): GetTargetGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var targetGroupIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetTargetGroupRequest = GetTargetGroupRequest(this)
    }
}

/*
 * Carries a RegisterTargets call's input, built with the invoke DSL. Each Target in targets has
 * already passed its own id check when it was built.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The targets to register with a target group.
 *
 * Building throws IllegalArgumentException while targetGroupIdentifier or targets is unset.
 */
class RegisterTargetsRequest private constructor(builder: Builder) {
    val targetGroupIdentifier: String = builder.targetGroupIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for targetGroupIdentifier")
    /**
     * Only null throws; an empty list passes this check.
     */
    val targets: List<Target> = builder.targets ?: throw IllegalArgumentException("A non-null value must be provided for targets")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): RegisterTargetsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var targetGroupIdentifier: String? = null
        var targets: List<Target>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RegisterTargetsRequest = RegisterTargetsRequest(this)
    }
}

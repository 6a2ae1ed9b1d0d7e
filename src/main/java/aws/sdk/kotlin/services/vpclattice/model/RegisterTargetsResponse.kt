/*
 * Holds the RegisterTargets result split into two lists: registered Targets, and TargetFailure
 * entries for targets that were not registered. Either list may be null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The targets that were registered, and those that were not with the reason.
 */
class RegisterTargetsResponse private constructor(builder: Builder) {
    val successful: List<Target>? = builder.successful
    val unsuccessful: List<TargetFailure>? = builder.unsuccessful

    @SdkDsl
    class Builder {
        var successful: List<Target>? = null
        var unsuccessful: List<TargetFailure>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RegisterTargetsResponse = RegisterTargetsResponse(this)

        /**
         * Both lists are optional, so nothing is filled.
         */
        internal fun correctErrors(): Builder = this
    }
}

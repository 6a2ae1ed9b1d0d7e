/*
 * Describes one target that RegisterTargetsResponse lists as not registered, with a failure code
 * and message. Every field may be null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A target that could not be registered, and why.
 */
class TargetFailure private constructor(builder: Builder) {
    val failureCode: String? = builder.failureCode
    val failureMessage: String? = builder.failureMessage
    val id: String? = builder.id
    val port: Int? = builder.port

    @SdkDsl
    class Builder {
        var failureCode: String? = null
        var failureMessage: String? = null
        var id: String? = null
        var port: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetFailure = TargetFailure(this)

        /**
         * No field is required, so nothing is filled.
         */
        internal fun correctErrors(): Builder = this
    }
}

/*
 * Holds what PutAuthPolicy returns, the policy text and its state. Both may be null, and only the
 * internal build creates it.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class PutAuthPolicyResponse private constructor(builder: Builder) {
    val policy: String? = builder.policy
    val state: AuthPolicyState? = builder.state

    @SdkDsl
    class Builder {
        var policy: String? = null
        var state: AuthPolicyState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutAuthPolicyResponse = PutAuthPolicyResponse(this)

        /**
         * Nothing is required, so nothing is filled.
         */
        internal fun correctErrors(): Builder = this
    }
}

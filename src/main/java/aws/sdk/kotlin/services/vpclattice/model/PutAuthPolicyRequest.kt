/*
 * Carries a PutAuthPolicy call's input: the policy text and the resource identifier, both
 * required, built with the invoke DSL.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class PutAuthPolicyRequest private constructor(builder: Builder) {
    /**
     * The policy is only checked for null. Since it is declared first, with both fields unset the
     * exception names policy rather than resourceIdentifier.
     */
    val policy: String = builder.policy ?: throw IllegalArgumentException("A non-null value must be provided for policy")
    val resourceIdentifier: String = builder.resourceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for resourceIdentifier")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PutAuthPolicyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var policy: String? = null
        var resourceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutAuthPolicyRequest = PutAuthPolicyRequest(this)
    }
}

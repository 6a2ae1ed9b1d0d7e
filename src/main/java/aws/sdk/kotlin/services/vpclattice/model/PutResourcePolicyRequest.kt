/*
 * Carries a PutResourcePolicy call's input, the policy and a resource ARN. Building throws
 * IllegalArgumentException while either is unset.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class PutResourcePolicyRequest private constructor(builder: Builder) {
    /**
     * Declared before resourceArn, so with both unset the exception names policy.
     */
    val policy: String = builder.policy ?: throw IllegalArgumentException("A non-null value must be provided for policy")
    val resourceArn: String = builder.resourceArn ?: throw IllegalArgumentException("A non-null value must be provided for resourceArn")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PutResourcePolicyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var policy: String? = null
        var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutResourcePolicyRequest = PutResourcePolicyRequest(this)
    }
}

/*
 * Names the resource whose auth policy is deleted; build(), reached through the invoke block,
 * throws IllegalArgumentException while resourceIdentifier is null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteAuthPolicyRequest private constructor(builder: Builder) {
    /**
     * Only null fails; an empty string is kept as given.
     */
    val resourceIdentifier: String = builder.resourceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for resourceIdentifier")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteAuthPolicyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var resourceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteAuthPolicyRequest = DeleteAuthPolicyRequest(this)
    }
}

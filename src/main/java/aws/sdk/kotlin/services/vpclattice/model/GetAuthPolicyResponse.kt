/*
 * Holds a fetched auth policy with its timestamps and state; every field may be null, so build()
 * never throws and correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class GetAuthPolicyResponse private constructor(builder: Builder) {
    val createdAt: Instant? = builder.createdAt
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val policy: String? = builder.policy
    /**
     * AuthPolicyState has an SdkUnknown case besides Active and Inactive, so a when over this
     * value needs a branch for it.
     */
    val state: AuthPolicyState? = builder.state

    @SdkDsl
    class Builder {
        var createdAt: Instant? = null
        var lastUpdatedAt: Instant? = null
        var policy: String? = null
        var state: AuthPolicyState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetAuthPolicyResponse = GetAuthPolicyResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

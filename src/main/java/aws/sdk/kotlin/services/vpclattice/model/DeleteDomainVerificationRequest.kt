/*
 * Names the domain verification to delete. Unlike the other requests here, its one field stays
 * nullable, so build() through the invoke block never throws, even when nothing is set.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteDomainVerificationRequest private constructor(builder: Builder) {
    /** Required; the serializer rejects a request that leaves it null. */
    val domainVerificationIdentifier: String? = builder.domainVerificationIdentifier

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteDomainVerificationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        /**
         * Starts null and may stay null through build().
         */
        var domainVerificationIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDomainVerificationRequest = DeleteDomainVerificationRequest(this)
    }
}

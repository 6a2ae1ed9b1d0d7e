/*
 * Models the reply to deleting a domain verification; it has no fields, so build() always succeeds
 * and correctErrors() hands back the same builder.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The success answer carries no fields. */
class DeleteDomainVerificationResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDomainVerificationResponse = DeleteDomainVerificationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

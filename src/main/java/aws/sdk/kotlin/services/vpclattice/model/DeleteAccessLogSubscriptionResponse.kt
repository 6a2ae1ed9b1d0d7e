/*
 * Models the empty success reply to deleting an access log subscription; with nothing to fill,
 * correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The success answer carries no fields. */
class DeleteAccessLogSubscriptionResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteAccessLogSubscriptionResponse = DeleteAccessLogSubscriptionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

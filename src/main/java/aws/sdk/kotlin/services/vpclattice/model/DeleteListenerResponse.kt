/*
 * Holds the reply to deleting a listener; with no fields, correctErrors() returns the builder as
 * is and build() cannot throw.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/** DeleteListener answers with no members. */
class DeleteListenerResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteListenerResponse = DeleteListenerResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

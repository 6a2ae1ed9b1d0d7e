/*
 * Models the reply to deleting an auth policy; with no fields, build() cannot fail and
 * correctErrors() returns the same builder.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A success that carries no fields. */
class DeleteAuthPolicyResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteAuthPolicyResponse = DeleteAuthPolicyResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

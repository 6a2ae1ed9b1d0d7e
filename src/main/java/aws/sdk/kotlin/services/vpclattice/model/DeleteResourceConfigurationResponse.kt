/*
 * Models the fieldless reply to deleting a resource configuration; build() always succeeds and
 * correctErrors() returns the builder as is.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteResourceConfigurationResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteResourceConfigurationResponse = DeleteResourceConfigurationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

/*
 * Holds the reply describing a service being deleted. All four fields are nullable, so build()
 * succeeds with any subset set, and correctErrors() has nothing to fill and returns the same
 * builder.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service being deleted.
 */
class DeleteServiceResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val id: String? = builder.id
    val name: String? = builder.name
    val status: ServiceStatus? = builder.status

    @SdkDsl
    class Builder {
        var arn: String? = null
        var id: String? = null
        var name: String? = null
        var status: ServiceStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteServiceResponse = DeleteServiceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

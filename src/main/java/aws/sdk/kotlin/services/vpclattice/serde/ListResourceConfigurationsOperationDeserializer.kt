/*
 * Turns a finished HTTP call for listing resource configurations into a response object.
 * Non-success statuses go to an error function that always throws. Otherwise the JSON body, if
 * there is one, fills a builder that is then built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListResourceConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListResourceConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<ListResourceConfigurationsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListResourceConfigurationsResponse {
        val response = call.response
        // throwListResourceConfigurationsError returns Nothing, so execution reaches the builder
        // only for successful statuses.
        if (!response.status.isSuccess()) throwListResourceConfigurationsError(context, call, payload)
        val builder = ListResourceConfigurationsResponse.Builder()
        // A null payload leaves every response field unset rather than failing.
        if (payload != null) {
            deserializeListResourceConfigurationsOperationBody(builder, payload)
        }
        // This runs on every success path, including a missing body, before build() creates the
        // response.
        builder.correctErrors()
        return builder.build()
    }
}

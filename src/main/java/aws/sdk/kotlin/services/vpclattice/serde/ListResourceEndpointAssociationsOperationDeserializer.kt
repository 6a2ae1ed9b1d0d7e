/*
 * Turns a finished HTTP call for listing resource endpoint associations into a response. Failure
 * statuses go to an error function that always throws. A success body, when present, is read into
 * a builder before the builder is built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListResourceEndpointAssociationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListResourceEndpointAssociationsOperationDeserializer : HttpDeserializer.NonStreaming<ListResourceEndpointAssociationsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListResourceEndpointAssociationsResponse {
        val response = call.response
        // The error function returns Nothing, so the lines after it run only for successful
        // statuses.
        if (!response.status.isSuccess()) throwListResourceEndpointAssociationsError(
            context,
            call,
            payload
        )
        val builder = ListResourceEndpointAssociationsResponse.Builder()
        if (payload != null) {
            deserializeListResourceEndpointAssociationsOperationBody(builder, payload)
        }
        // Runs on every success path, even when the payload is null.
        builder.correctErrors()
        return builder.build()
    }
}

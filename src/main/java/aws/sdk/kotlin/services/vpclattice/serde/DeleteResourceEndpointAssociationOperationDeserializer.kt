/*
 * Turns the reply to a resource endpoint association delete into a response object, throwing the
 * operation's mapped exception when the status is not a success.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteResourceEndpointAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteResourceEndpointAssociationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteResourceEndpointAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteResourceEndpointAssociationResponse {
        val response = call.response
        if (!response.status.isSuccess()) { throwDeleteResourceEndpointAssociationError(context, call, payload) }

        val builder = DeleteResourceEndpointAssociationResponse.Builder()
        // A body is parsed only when one arrived, and with a null payload the response is built
        // without reading any fields.
        if(payload != null) {
            deserializeDeleteResourceEndpointAssociationOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}

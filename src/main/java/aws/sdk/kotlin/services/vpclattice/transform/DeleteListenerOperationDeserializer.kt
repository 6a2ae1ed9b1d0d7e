/*
 * Converts a delete-listener HTTP response into a DeleteListenerResponse. Any non-success status
 * is passed to throwDeleteListenerError, and a success yields an empty response without the body
 * being read.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteListenerOperationDeserializer : HttpDeserialize<DeleteListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteListenerResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDeleteListenerError(context, call)
        }
        // Nothing from the response is copied into the builder, so any success payload is ignored.
        val builder = DeleteListenerResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

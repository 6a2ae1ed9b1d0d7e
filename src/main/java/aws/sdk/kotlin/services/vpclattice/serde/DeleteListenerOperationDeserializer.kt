package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes DeleteListener. A success reply yields an empty response, and the payload is not
 * read.
 */
class DeleteListenerOperationDeserializer : HttpDeserializer.NonStreaming<DeleteListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteListenerResponse {
        val response = call.response
        // The throw helper returns Nothing, so the builder code runs only for a success status.
        if(!response.status.isSuccess()) {
           throwDeleteListenerError(context, call, payload)
        }

        val builder = DeleteListenerResponse.Builder()
        // correctErrors runs before build so that building the empty builder succeeds.
        builder.correctErrors()
        return builder.build()
    }
}

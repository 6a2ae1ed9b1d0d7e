/*
 * Turns the reply to a resource configuration delete into a response object, or into a thrown
 * service exception when the status is not a success.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteResourceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteResourceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteResourceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteResourceConfigurationResponse {
        val response = call.response
        if (!response.status.isSuccess()) { throwDeleteResourceConfigurationError(context, call, payload) }

        // A successful reply has no fields to read, so the payload is ignored and an empty
        // response is built.
        val builder = DeleteResourceConfigurationResponse.Builder()

        return builder.correctErrors().build()
    }
}

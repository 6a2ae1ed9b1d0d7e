/*
 * Turns the HTTP reply to a create-resource-gateway call into a response object, sending
 * non-success statuses to the error handler before any body is read.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateResourceGatewayResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateResourceGatewayOperationDeserializer : HttpDeserializer.NonStreaming<CreateResourceGatewayResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateResourceGatewayResponse {
        val response = call.response
        // Body parsing below runs only when the status is a success or the error handler returns.
        if (!response.status.isSuccess()) {
            throwCreateResourceGatewayError(context, call, payload)
        }
        val builder = CreateResourceGatewayResponse.Builder()
        // A null payload skips parsing and leaves the builder's fields unset instead of failing.
        payload?.let { deserializeCreateResourceGatewayOperationBody(builder, payload) }
        // Runs after the body is parsed, so it sees the fields just filled in.
        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns the HTTP reply of the domain-verification delete call into its response object: a
 * non-success status is handed to throwDeleteDomainVerificationError, and otherwise an empty
 * response is built without reading headers or body.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDomainVerificationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDomainVerificationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDomainVerificationResponse {
        val response = call.response
        // Because the helper returns Nothing, the builder below runs only for a success status.
        if(!response.status.isSuccess()) {
           throwDeleteDomainVerificationError(context, call, payload)
        }

        val builder = DeleteDomainVerificationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns the HTTP reply of the auth-policy delete call into its response object: a non-success
 * status goes to throwDeleteAuthPolicyError, and otherwise an empty response is built without
 * reading headers or body.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAuthPolicyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteAuthPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteAuthPolicyResponse {
        val response = call.response
        // The helper returns Nothing, so the builder runs only on success.
        if(!response.status.isSuccess()) {
           throwDeleteAuthPolicyError(context, call, payload)
        }

        val builder = DeleteAuthPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

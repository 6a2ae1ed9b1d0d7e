/*
 * Turns the HTTP response of a delete-auth-policy call into a result. Non-success statuses go to
 * throwDeleteAuthPolicyError, and a success yields an empty response built without reading the
 * body.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAuthPolicyOperationDeserializer : HttpDeserialize<DeleteAuthPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAuthPolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwDeleteAuthPolicyError returns Nothing, so on failure control never reaches the
            // builder below.
            throwDeleteAuthPolicyError(context, call)
        }
        // No response fields are copied, so any success body is ignored.
        val builder = DeleteAuthPolicyResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

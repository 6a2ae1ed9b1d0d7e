/*
 * Turns a finished GetAuthPolicy HTTP call into a GetAuthPolicyResponse: an error status goes to
 * throwGetAuthPolicyError, and a successful body is parsed into a builder, which is then corrected
 * and built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAuthPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetAuthPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAuthPolicyResponse {
        val response = call.response
        // throwGetAuthPolicyError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwGetAuthPolicyError(context, call, payload)
        val builder = GetAuthPolicyResponse.Builder()
        if (payload != null) deserializeGetAuthPolicyOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns a finished GetDomainVerification HTTP call into a GetDomainVerificationResponse, with the
 * same sequence as GetAuthPolicyOperationDeserializer: error check, optional body parse,
 * correction, then build.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetDomainVerificationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDomainVerificationOperationDeserializer : HttpDeserializer.NonStreaming<GetDomainVerificationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDomainVerificationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetDomainVerificationError(context, call, payload)
        val builder = GetDomainVerificationResponse.Builder()
        // With a null payload the body step is skipped, and the builder goes straight to
        // correctErrors and build with no parsed fields.
        if (payload != null) deserializeGetDomainVerificationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

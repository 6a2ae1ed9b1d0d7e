/*
 * Turns the HTTP reply to a get-service call into a GetServiceResponse: a non-success status goes
 * to throwGetServiceError, which never returns, and otherwise any JSON body fills a builder that
 * is then corrected and built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetServiceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetServiceOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetServiceError(context, call, payload)

        val builder = GetServiceResponse.Builder()

        // With a null payload every field stays unset, but correctErrors still runs before build.
        if (payload != null) {
            deserializeGetServiceOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetTargetGroupOperationDeserializer : HttpDeserializer.NonStreaming<GetTargetGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTargetGroupResponse {
        val response = call.response
        // A non-success status throws before any response body is parsed.
        if (!response.status.isSuccess()) throwGetTargetGroupError(context, call, payload)

        val builder = GetTargetGroupResponse.Builder()

        // With no payload, the response keeps all fields unset.
        if (payload != null) {
            deserializeGetTargetGroupOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

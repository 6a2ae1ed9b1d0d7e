/*
 * Turns a GetResourceGateway HTTP response into a GetResourceGatewayResponse. A non-success status
 * goes to throwGetResourceGatewayError. Otherwise the JSON body, when present, fills a builder
 * that is corrected and built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetResourceGatewayResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetResourceGatewayOperationDeserializer : HttpDeserializer.NonStreaming<GetResourceGatewayResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourceGatewayResponse {
        if (!call.response.status.isSuccess()) throwGetResourceGatewayError(context, call, payload)
        val builder = GetResourceGatewayResponse.Builder()
        // A null payload skips body parsing and leaves the builder's fields unset before
        // correctErrors.
        if (payload != null) deserializeGetResourceGatewayOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetResourceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a GetResourceConfiguration HTTP response into a response object, or throws for non-success
 * statuses.
 */
internal class GetResourceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetResourceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourceConfigurationResponse {
        if (!call.response.status.isSuccess()) throwGetResourceConfigurationError(context, call, payload)
        val builder = GetResourceConfigurationResponse.Builder()
        // A missing body is allowed and yields a response with only defaults, since correctErrors
        // runs before build.
        if (payload != null) deserializeGetResourceConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

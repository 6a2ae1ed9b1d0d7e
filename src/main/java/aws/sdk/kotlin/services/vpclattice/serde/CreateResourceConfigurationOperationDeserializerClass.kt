package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The deserializer of CreateResourceConfiguration; its functions are in
 * CreateResourceConfigurationOperationDeserializer.kt.
 */
internal class CreateResourceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateResourceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateResourceConfigurationResponse {
        if (!call.response.status.isSuccess()) throwCreateResourceConfigurationError(context, call, payload)
        val builder = CreateResourceConfigurationResponse.Builder()
        if (payload != null) deserializeCreateResourceConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

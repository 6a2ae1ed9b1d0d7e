package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val response = call.response
        val builder = ThrottlingException.Builder()
        // An absent header leaves this null. Only a plain integer is parsed, e.g. "30" gives 30.
        builder.retryAfterSeconds = response.headers["Retry-After"]?.toInt()
        // Without a body, the exception carries only the header value.
        if (payload != null) {
            deserializeThrottlingExceptionError(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}

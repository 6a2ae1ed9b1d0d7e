/*
 * Turns a RegisterTargets HTTP response into a RegisterTargetsResponse. Error statuses are handed
 * to the error function in this package, and success bodies are parsed into a builder.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RegisterTargetsOperationDeserializer : HttpDeserializer.NonStreaming<RegisterTargetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RegisterTargetsResponse {
        // A non-success status throws from `throwRegisterTargetsError` (type Nothing), so the code
        // below only runs for success.
        if(!call.response.status.isSuccess()) {
            throwRegisterTargetsError(context, call, payload)
        }

        val builder = RegisterTargetsResponse.Builder()
        // A null payload leaves both lists unset rather than failing.
        if (payload != null) {
            deserializeRegisterTargetsOperationBody(builder, payload)
        }
        // This runs after the body is read and before `build()`, so it acts on the final builder
        // state.
        builder.correctErrors()
        return builder.build()
    }
}

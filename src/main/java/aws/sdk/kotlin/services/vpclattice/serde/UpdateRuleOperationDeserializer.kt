/*
 * Turns the HTTP reply to UpdateRule into an UpdateRuleResponse. A failing status is passed to
 * throwUpdateRuleError. A successful reply has its body, if any, parsed onto a builder that is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateRuleOperationDeserializer : HttpDeserializer.NonStreaming<UpdateRuleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateRuleResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateRuleError(context, call, payload)
        }
        val builder = UpdateRuleResponse.Builder()
        // No body still yields a response, with every member left to correctErrors.
        if (payload != null) {
            deserializeUpdateRuleOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

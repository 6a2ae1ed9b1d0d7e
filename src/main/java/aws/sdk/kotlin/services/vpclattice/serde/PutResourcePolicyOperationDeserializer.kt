/*
 * Maps a PutResourcePolicy HTTP result to a response. A non-success status goes to
 * throwPutResourcePolicyError; otherwise an empty PutResourcePolicyResponse is built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PutResourcePolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutResourcePolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutResourcePolicyResponse> {
    
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutResourcePolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwPutResourcePolicyError(context, call, payload)
        }
        // On success the payload is never read, so no response member is filled from the body.
        val builder = PutResourcePolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns the HTTP result of a PutAuthPolicy call into a PutAuthPolicyResponse. A non-success status
 * is routed to throwPutAuthPolicyError before any body is read.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.PutAuthPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutAuthPolicyOperationDeserializer : HttpDeserialize<PutAuthPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutAuthPolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwPutAuthPolicyError(context, call)
        }

        val builder = PutAuthPolicyResponse.Builder()
        // If readAll returns null, body parsing is skipped and the builder keeps its initial
        // values.
        response.body.readAll()?.let { deserializePutAuthPolicyOperationBody(builder, it) }

        // This runs after body parsing and before build, so it applies to whatever fields the body
        // set.
        builder.correctErrors()
        return builder.build()
    }
}

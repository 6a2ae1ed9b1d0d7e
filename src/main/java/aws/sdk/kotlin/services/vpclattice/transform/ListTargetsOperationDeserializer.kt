/*
 * Converts a ListTargets HTTP response into a ListTargetsResponse, routing error statuses to the
 * error handler before any body parsing is attempted.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.ListTargetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListTargetsOperationDeserializer : HttpDeserialize<ListTargetsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListTargetsResponse {
        if (!call.response.status.isSuccess()) {
            throwListTargetsError(context, call)
        }

        val builder = ListTargetsResponse.Builder()

        val payload = call.response.body.readAll()
        // The body parser runs only when readAll returns bytes; otherwise the builder keeps its
        // defaults.
        if (payload != null) {
            deserializeListTargetsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

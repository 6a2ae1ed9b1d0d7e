/*
 * Turns an HTTP call for GetAccessLogSubscription into a GetAccessLogSubscriptionResponse. A
 * non-success status is passed to throwGetAccessLogSubscriptionError. Otherwise the body is read
 * into a builder, which is then finished.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.GetAccessLogSubscriptionResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAccessLogSubscriptionOperationDeserializer : HttpDeserialize<GetAccessLogSubscriptionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetAccessLogSubscriptionResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwGetAccessLogSubscriptionError(context, call)
        }

        val builder = GetAccessLogSubscriptionResponse.Builder()
        // When readAll returns null, body parsing is skipped and the builder keeps its unset
        // values.
        response.body.readAll()?.let { deserializeGetAccessLogSubscriptionOperationBody(builder, it) }
        // Runs after body parsing and before build.
        builder.correctErrors()
        return builder.build()
    }
}

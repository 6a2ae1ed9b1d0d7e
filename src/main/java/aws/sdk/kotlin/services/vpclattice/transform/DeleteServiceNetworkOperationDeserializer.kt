package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceNetworkResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteServiceNetworkOperationDeserializer : HttpDeserialize<DeleteServiceNetworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceNetworkResponse {
        val response = call.response
        // Non-success statuses go to the error path before any response is built.
        if (!response.status.isSuccess()) {
            throwDeleteServiceNetworkError(context, call)
        }

        val builder = DeleteServiceNetworkResponse.Builder()
        // Nothing is read from a successful body, so the response comes from an empty builder
        // after correctErrors.
        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns the HTTP reply of the access-log-subscription delete call into its response object: a
 * non-success status is passed to throwDeleteAccessLogSubscriptionError, and otherwise an empty
 * response is built without reading any header or body.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAccessLogSubscriptionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteAccessLogSubscriptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteAccessLogSubscriptionResponse {
        val response = call.response
        // The throw helper returns Nothing, so an error status never reaches the builder below.
        if(!response.status.isSuccess()) {
           throwDeleteAccessLogSubscriptionError(context, call, payload)
        }

        val builder = DeleteAccessLogSubscriptionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

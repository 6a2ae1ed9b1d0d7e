/*
 * Turns a CreateAccessLogSubscription HTTP response into a response object. A non-success status
 * is passed to throwCreateAccessLogSubscriptionError before any body parsing. Otherwise a builder
 * is filled from the payload when one is present, then correctErrors runs and the result is built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateAccessLogSubscriptionOperationDeserializer : HttpDeserializer.NonStreaming<CreateAccessLogSubscriptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAccessLogSubscriptionResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateAccessLogSubscriptionError(context, call, payload)

        val builder = CreateAccessLogSubscriptionResponse.Builder()

        if (payload != null) {
            deserializeCreateAccessLogSubscriptionOperationBody(builder, payload)
        }

        // correctErrors is applied whether or not a body was read.
        builder.correctErrors()

        return builder.build()
    }
}

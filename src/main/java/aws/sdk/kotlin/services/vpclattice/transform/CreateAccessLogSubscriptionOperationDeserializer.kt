/*
 * Turns a CreateAccessLogSubscription HTTP response into its response object. A non-success status
 * is first handed to throwCreateAccessLogSubscriptionError. Otherwise the body, if any, is parsed
 * into a builder that is corrected and built.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateAccessLogSubscriptionOperationDeserializer : HttpDeserialize<CreateAccessLogSubscriptionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateAccessLogSubscriptionResponse {
        // The status check comes before any body read, so an error body is left for the error
        // handler.
        if (!call.response.status.isSuccess()) {
            throwCreateAccessLogSubscriptionError(context, call)
        }

        val builder = CreateAccessLogSubscriptionResponse.Builder()
        call.response.body.readAll()?.let { body ->
            deserializeCreateAccessLogSubscriptionOperationBody(builder, body)
        }
        builder.correctErrors()
        return builder.build()
    }
}

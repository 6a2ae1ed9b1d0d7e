/*
 * Turns the HTTP response of deleting a service network service association into a response
 * object. Non-success statuses are handed to the error handler before the body is read. Otherwise
 * the whole body is read, parsed into a builder when present, and the builder is corrected and
 * then built.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceNetworkServiceAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceNetworkServiceAssociationOperationDeserializer : HttpDeserialize<DeleteServiceNetworkServiceAssociationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceNetworkServiceAssociationResponse {
        if (!call.response.status.isSuccess()) throwDeleteServiceNetworkServiceAssociationError(context, call)

        val builder = DeleteServiceNetworkServiceAssociationResponse.Builder()
        val payload = call.response.body.readAll()

        // With no body, the builder keeps its initial field values.
        if (payload != null) {
            deserializeDeleteServiceNetworkServiceAssociationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

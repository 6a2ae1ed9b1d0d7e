/*
 * Turns a list-domain-verifications HTTP response into its response model, or sends it to the
 * error handler when the status is not a success.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDomainVerificationsOperationDeserializer : HttpDeserializer.NonStreaming<ListDomainVerificationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDomainVerificationsResponse {
        // Non-success statuses go to throwListDomainVerificationsError before any builder is made,
        // so an error body is not read as a response.
        if (!call.response.status.isSuccess()) throwListDomainVerificationsError(context, call, payload)
        val builder = ListDomainVerificationsResponse.Builder()
        // An absent body leaves every field unset.
        if (payload != null) deserializeListDomainVerificationsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

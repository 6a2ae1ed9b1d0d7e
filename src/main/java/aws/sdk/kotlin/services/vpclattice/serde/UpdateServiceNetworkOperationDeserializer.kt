/*
 * Turns the HTTP result of UpdateServiceNetwork into a response object. A non-2xx status is handed
 * to throwUpdateServiceNetworkError before any body parsing. Otherwise the JSON body, when
 * present, is read into a builder, which is then built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.UpdateServiceNetworkResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateServiceNetworkOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceNetworkResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceNetworkResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateServiceNetworkError(context, call, payload)
        }
        val builder = UpdateServiceNetworkResponse.Builder()
        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeUpdateServiceNetworkOperationBody(builder, payload)
        }
        // correctErrors runs on the builder before build, so it sees whatever fields the body
        // supplied.
        return builder.apply { correctErrors() }.build()
    }
}

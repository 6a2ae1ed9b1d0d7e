/*
 * Turns a ListListeners HTTP reply into a ListListenersResponse. Error statuses go to
 * throwListListenersError, which always throws, and success bodies are parsed into a builder.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListListenersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListListenersOperationDeserializer : HttpDeserializer.NonStreaming<ListListenersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListListenersResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwListListenersError(context, call, payload)
        }

        val builder = ListListenersResponse.Builder()

        // A null payload leaves every field unset, but correctErrors and build still run, so an
        // empty success body still yields a response.
        if (payload != null) {
            deserializeListListenersOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.GetListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetListenerOperationDeserializer : HttpDeserialize<GetListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetListenerResponse  {
        val response = call.response
        // A non-success status goes to the error path before any attempt to read a success body.
        if (!response.status.isSuccess()) {
            throwGetListenerError(context, call)
        }
        val builder = GetListenerResponse.Builder()
        val payload = response.body.readAll()
        // When there is no payload, the builder is left with no fields set.
        if (payload != null) {
            deserializeGetListenerOperationBody(builder, payload)
        }

        return builder.apply { correctErrors() }
        .build()
    }
}

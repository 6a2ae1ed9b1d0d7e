/*
 * Turns the HTTP reply of the listener delete call into its response object or into a thrown
 * exception. On success an empty response is built without reading headers or body. On a
 * non-success status, the code and message are parsed from the headers and JSON payload, and the
 * code chooses a per-code exception deserializer.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerResponse
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteListenerOperationDeserializer : HttpDeserializer.NonStreaming<DeleteListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteListenerResponse {
        val response = call.response
        if(!response.status.isSuccess()) {
           // The error helper returns Nothing, so the builder below runs only for a success
           // status.
           throwDeleteListenerError(context, call, payload)
        }

        val builder = DeleteListenerResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteListenerError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // The payload was already read, so this response copy carries those bytes for the per-code
    // deserializers, which receive wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that can't be parsed becomes a generic exception that wraps the cause and
        // carries response metadata but no parsed details.
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response)
        }
    }

    // Unlike the other delete calls in this document, ConflictException is also mapped here, and a
    // code outside this list, or no code, falls back to a generic exception with the parsed
    // message.
    val error = when(errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }

    // The response and the parsed code and message are attached to the chosen exception before it
    // is thrown.
    throw error.also {
        it.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

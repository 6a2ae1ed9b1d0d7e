package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a non-success DeleteListener response into a thrown VpcLatticeException; it never returns
 * normally.
 */
internal fun throwDeleteListenerError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The error deserializers read the body from the call, so they get a copy whose response
    // carries the already-read payload.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A body that cannot be parsed as a restJson1 error still surfaces as VpcLatticeException,
        // with the parse failure as cause.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response)
        }
    }

    // Codes not listed here, including a null code, fall back to a generic VpcLatticeException
    // carrying only the parsed message.
    val error = when(errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload) as VpcLatticeException
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload) as VpcLatticeException
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload) as VpcLatticeException
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload) as VpcLatticeException
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload) as VpcLatticeException
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload) as VpcLatticeException
        else -> VpcLatticeException(errorDetails.message)
    }

    throw error.also {
        it.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

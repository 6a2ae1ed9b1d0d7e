/*
 * Converts a failed resource configuration delete reply into a thrown exception. It parses the
 * JSON error code, picks the matching modeled exception deserializer and attaches error metadata
 * before throwing. A reply whose error cannot be parsed at all becomes a generic service exception
 * that wraps the parse failure.
 */
@file:JvmName("DeleteResourceConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteResourceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // The payload is attached to a copy of the call because the body has already been read into
    // payload, and each modeled deserializer below takes the wrapped call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response)
        }
    }

    // For example, code "ConflictException" goes to the conflict deserializer, while an
    // unrecognised code falls back to a generic exception carrying only the parsed message.
    val error = when(errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }

    throw error.also {
        it.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

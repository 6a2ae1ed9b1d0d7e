/*
 * Builds and throws the exception for a failed auth-policy delete call. Code and message are
 * parsed from the headers and JSON payload. The code then selects a per-code exception
 * deserializer that reads the same bytes, and any other code becomes a generic
 * VpcLatticeException.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteAuthPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been consumed, so this copy of the response carries those bytes
    // again for the per-code deserializers.
    val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body can't be parsed, a generic exception wraps the cause and carries
        // response metadata but no error details.
        val transformed = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        transformed.setAseErrorMetadata(wrappedCall.response)
        throw transformed
    }
    // A code of "ResourceNotFoundException" picks ResourceNotFoundExceptionDeserializer, while an
    // unlisted or missing code falls to the generic exception built from the parsed message.
    val exception = when(errorDetails.code) {
                "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> VpcLatticeException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

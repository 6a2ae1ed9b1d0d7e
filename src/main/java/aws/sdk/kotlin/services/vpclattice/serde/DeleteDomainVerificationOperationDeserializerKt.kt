/*
 * Builds and throws the exception for a failed domain-verification delete call. The code and
 * message are parsed from the headers and JSON payload. A per-code deserializer is chosen by that
 * code and reads the same bytes, and unlisted codes become a generic VpcLatticeException.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteDomainVerificationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body already sits in payload, so the response is paired with those bytes again before
    // the per-code deserializers read it.
    val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body yields a generic exception holding the cause, with response
        // metadata only and no code or message details.
        val transformed = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        transformed.setAseErrorMetadata(wrappedCall.response)
        throw transformed
    }
    // A code of "ThrottlingException" selects ThrottlingExceptionDeserializer, while any code not
    // listed, including a missing one, gives the generic exception with the parsed message.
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

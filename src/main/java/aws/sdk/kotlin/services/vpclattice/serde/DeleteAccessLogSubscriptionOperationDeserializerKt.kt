/*
 * Builds and throws the exception for a failed access-log-subscription delete call. The error code
 * and message are parsed from the headers and JSON payload. The code then picks a per-code
 * exception deserializer, and unknown codes fall back to a generic VpcLatticeException.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteAccessLogSubscriptionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body was already read into payload, so the response is paired with those bytes again and
    // the per-code deserializers can read it.
    val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val transformed = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        transformed.setAseErrorMetadata(wrappedCall.response)
        throw transformed
    }
    // For example, the code "ValidationException" goes to ValidationExceptionDeserializer, while a
    // code not listed here, or no code, yields a generic exception with the parsed message.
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

/*
 * Reads the HTTP response of DeleteServiceNetwork. A success status yields an empty response
 * object without reading the body. Any other status is handed to throwDeleteServiceNetworkError,
 * which buffers the body, parses the restJson1 error code and message, and maps the code to a
 * specific exception or a generic VpcLatticeException. Response metadata is attached before the
 * throw, so the deserializer returns only on success.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceNetworkResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll

class DeleteServiceNetworkOperationDeserializer : HttpDeserialize<DeleteServiceNetworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceNetworkResponse {
        val response = call.response
        // throwDeleteServiceNetworkError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwDeleteServiceNetworkError(context, call)
        }

        val builder = DeleteServiceNetworkResponse.Builder()
        // No header or body value is copied into the builder; the result is built only from what
        // correctErrors leaves set.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Declared as Nothing: every path ends in a throw, either a parse failure or the mapped exception.
 */
internal suspend fun throwDeleteServiceNetworkError(
    context: ExecutionContext,
    call: HttpCall,
): Nothing {
    // The body is consumed here. The exception deserializers below get wrappedCall, whose response
    // holds these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Parsing reads the error code and message from the headers and payload together.
    val parsedErrorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A payload that cannot be parsed becomes a generic exception. The parse error is kept as
        // cause and the error details are null.
        val e = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Only these six codes get a specific deserializer. Any other or missing code produces a
    // generic VpcLatticeException with the parsed message.
    val exception = when (parsedErrorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> VpcLatticeException(parsedErrorDetails.message)
    }

    // Metadata is set after the exception is chosen, so specific and generic exceptions alike
    // carry the response and the parsed details.
    setAseErrorMetadata(exception, wrappedResponse, parsedErrorDetails)

    throw exception
}

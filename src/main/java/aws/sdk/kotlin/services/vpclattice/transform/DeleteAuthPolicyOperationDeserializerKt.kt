/*
 * Maps a failed delete-auth-policy response to a thrown exception. It reads the body once and
 * parses the restJson1 error code and message. Known codes get a typed deserializer, and any other
 * code falls back to a generic VpcLatticeException. Metadata is attached before the throw, and
 * every path throws, which is why the return type is Nothing.
 */
@file:JvmName("DeleteAuthPolicyOperationDeserializerKt")

package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@Suppress("UNUSED_VARIABLE")
internal suspend fun throwDeleteAuthPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is consumed here, so later readers must use the buffered payload rather than the
    // original stream.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // Each typed deserializer receives this copy, whose response carries the buffered payload and
    // can therefore read the body again.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    val err = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> VpcLatticeException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

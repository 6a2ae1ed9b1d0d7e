/*
 * Turns a GetAuthPolicy HTTP response either into a thrown service exception or into fields on a
 * GetAuthPolicyResponse builder. The error path reads the whole body once and rebuilds the
 * response and call around those buffered bytes. It then parses the restJson1 error code and hands
 * the rebuilt call to the exception deserializer for that code. The body path walks the JSON
 * object one field at a time, turning timestamp strings into Instants and the state string into an
 * AuthPolicyState.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.AuthPolicyState
import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyResponse
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal suspend fun throwGetAuthPolicyError(context: ExecutionContext, call: HttpCall): Nothing{
    // The body stream is consumed here, so the response is rewrapped with the buffered bytes; the
    // per-code deserializers receive wrappedCall so they can read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic VpcLatticeException wraps the parse failure
    // and carries response metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(this, wrappedResponse, null)
        }
    }

    // An unrecognized code falls back to a generic VpcLatticeException with the parsed message.
    // Every branch gets error metadata attached before the throw, so this function never returns.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> VpcLatticeException(errorDetails.message)

    }.apply {
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
    }
    throw ex
}
 internal fun deserializeGetAuthPolicyOperationBody(builder: GetAuthPolicyResponse.Builder, payload: ByteArray ){
     val deserializer = JsonDeserializer(payload)
     val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
     val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
     val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
     val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(CREATEDAT_DESCRIPTOR)
         field(LASTUPDATEDAT_DESCRIPTOR)
         field(POLICY_DESCRIPTOR)
         field(STATE_DESCRIPTOR)
     }
     // findNextFieldIndex returns null at the end of the object, which breaks the loop. Keys not
     // registered in OBJ_DESCRIPTOR are skipped rather than failing the parse.
     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         loop@while(true) {
             when (findNextFieldIndex()) {
                 // Both timestamps arrive as JSON strings and are parsed as ISO-8601.
                 CREATEDAT_DESCRIPTOR.index -> builder.createdAt  = Instant.fromIso8601(deserializeString())
                 LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt  = Instant.fromIso8601(deserializeString())
                 POLICY_DESCRIPTOR.index -> builder.policy  = deserializeString()
                 STATE_DESCRIPTOR.index -> builder.state  = AuthPolicyState.fromValue(deserializeString())
                 null -> break@loop
                 else -> skipValue()
             }
         }
     }
}

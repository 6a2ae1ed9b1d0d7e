/*
 * Turns the HTTP response of the UpdateAccessLogSubscription call into either a thrown service
 * exception or a filled response builder. The error path reads the whole body once and rebuilds
 * the call around those buffered bytes. It then picks a specific exception deserializer from the
 * restJson1 error code. The success path walks one JSON object and copies five string fields into
 * the builder, skipping keys it does not know.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.UpdateAccessLogSubscriptionResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUpdateAccessLogSubscriptionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read in full here so that it can be parsed again below, once for the
    // error code and once by the chosen exception deserializer.
    val body = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(body)
    // The copied call carries the buffered payload, so each deserializer called with it reads the
    // same bytes rather than a stream that is already used up.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, body)
    } catch (ex: Exception) {
        // If we can't parse the Smithy error, assume it's a generic error
        val baseErr = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        // No error details could be parsed, so only the raw response is attached as metadata.
        baseErr.setAseErrorMetadata(wrappedResponse, null)
        throw baseErr
    }

    // The code picks the exception type: for example "ConflictException" goes to
    // ConflictExceptionDeserializer. Any code not listed falls back to a generic
    // VpcLatticeException that carries only the parsed message.
    val parsedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> VpcLatticeException(errorDetails.message)
    }

    // The response and the parsed error details are attached on every branch, including the
    // generic fallback.
    parsedException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw parsedException
}

internal fun deserializeUpdateAccessLogSubscriptionOperationBody(builder: UpdateAccessLogSubscriptionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val DESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationArn"))

    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))

    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))

    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))

    // The order of registration here gives each field descriptor the index that the when below
    // matches against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DESTINATIONARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index means the object has ended. Keys that are not registered go to
            // skipValue so that parsing continues past them. Fields missing from the JSON leave
            // their builder properties unchanged.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()

                DESTINATIONARN_DESCRIPTOR.index -> builder.destinationArn = deserializeString()

                ID_DESCRIPTOR.index -> builder.id = deserializeString()

                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()

                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

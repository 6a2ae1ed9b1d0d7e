/*
 * Turns the HTTP response of a target group deletion into either a DeleteTargetGroupResponse or a
 * thrown exception. The status code picks the path. A failure status goes to a helper that parses
 * the restJson1 error code and throws a matching exception. A success status parses the optional
 * JSON body into a builder. The set of mapped error codes differs from the service-deletion path:
 * AccessDeniedException is not listed.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteTargetGroupResponse
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DeleteTargetGroupOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTargetGroupResponse> {
    /**
     * Returns only on a success status, because the error helper's Nothing type means it always
     * throws. With a null payload, no fields are read, but correctErrors and build still run.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteTargetGroupResponse =
        if (!call.response.status.isSuccess()) {
            throwDeleteTargetGroupError(context, call, payload)
        } else {
            val builder = DeleteTargetGroupResponse.Builder()
            payload?.also {
                deserializeDeleteTargetGroupOperationBody(builder, it)
            }
            builder.correctErrors()
            builder.build()
        }
}

private fun throwDeleteTargetGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload-backed response so that each error deserializer reads
    // the same bytes given to this function.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // A null code is treated as "Unknown" and reaches else. Because AccessDeniedException has no
    // branch here, that code also yields a plain VpcLatticeException with the parsed message.
    val ex = when (errorDetails.code ?: "Unknown") {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    // Every chosen exception, modeled or generic, gets the response and parsed error details
    // attached before it is thrown.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

/**
 * Reads arn, id and status from the JSON object. Unlike the service body, there is no name field,
 * so a name key is skipped.
 */
private fun deserializeDeleteTargetGroupOperationBody(builder: DeleteTargetGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop ends when findNextFieldIndex returns null at the object's end. Keys outside
            // the three descriptors are skipped, and a repeated key keeps its last value.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The status text is mapped through TargetGroupStatus.fromValue before being
                // stored on the builder.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { TargetGroupStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

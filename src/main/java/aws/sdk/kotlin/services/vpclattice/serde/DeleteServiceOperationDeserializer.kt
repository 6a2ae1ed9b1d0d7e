/*
 * Turns the HTTP response of a service deletion into either a DeleteServiceResponse or a thrown
 * exception. The public deserializer checks the status first. A non-success status goes to the
 * error path, which reads the restJson1 error code and builds a matching exception. A success
 * status feeds the optional JSON body, field by field, into a response builder. Both helpers are
 * file-private and are reached only through deserialize.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceResponse
import aws.sdk.kotlin.services.vpclattice.model.ServiceStatus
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

class DeleteServiceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceResponse> {
    /**
     * Returns only on a success status. The error branch has type Nothing, so it always throws. A
     * null payload leaves every builder field unset, and correctErrors still runs before build.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceResponse =
        if (!call.response.status.isSuccess()) {
            throwDeleteServiceError(context, call, payload)
        } else {
            val builder = DeleteServiceResponse.Builder()
            payload?.also {
                deserializeDeleteServiceOperationBody(builder, it)
            }
            builder.correctErrors()
            builder.build()
        }
}

private fun throwDeleteServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call's response, so the per-error deserializers and
    // the metadata see the same body bytes passed in here.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // A missing code becomes "Unknown" and falls to else. Any code not listed here, for example
    // "Unknown", yields a plain VpcLatticeException carrying the parsed message.
    val ex = when (errorDetails.code ?: "Unknown") {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, modeled or generic, before it is
    // thrown.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

/**
 * The field descriptors are rebuilt on each call. Their order in OBJ_DESCRIPTOR gives the indexes
 * matched in the loop below.
 */
private fun deserializeDeleteServiceOperationBody(builder: DeleteServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields the index of the next known key, or null at the end of the
            // object. Unknown keys reach else and their values are skipped, so extra response
            // fields do not fail parsing. A repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The raw status string is converted through ServiceStatus.fromValue rather than
                // stored as text.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ServiceStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

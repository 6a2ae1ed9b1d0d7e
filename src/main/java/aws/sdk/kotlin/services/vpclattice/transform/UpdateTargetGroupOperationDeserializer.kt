/*
 * Turns the HTTP response of an UpdateTargetGroup call into an UpdateTargetGroupResponse, or
 * throws an exception when the status is not a success. On success the whole body is read and,
 * when present, its JSON fields are copied into a response builder before correctErrors and build
 * run. On failure the body is read, parsed as a restJson1 error to get a code, and that code picks
 * a matching exception deserializer, with a plain VpcLatticeException for any other code. Every
 * thrown exception gets error metadata from the response before it leaves.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupType
import aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateTargetGroupOperationDeserializer : HttpDeserialize<UpdateTargetGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateTargetGroupResponse {
        val response = call.response
        // throwUpdateTargetGroupError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwUpdateTargetGroupError(context, call)

        val builder = UpdateTargetGroupResponse.Builder()

        val payload = response.body.readAll()
        // A null body skips parsing, so the builder goes to correctErrors and build with no fields
        // set from JSON.
        if (payload != null) {
            deserializeUpdateTargetGroupOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private suspend fun throwUpdateTargetGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and reattached with withPayload, so the copied call passed to the
    // per-code deserializers carries the same bytes.
    val payload = call.response.body.readAll()
    val response = call.response.withPayload(payload)
    val deserializeErrorCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(response, null)
        throw err
    }

    // Matching is on the exact code string: a code of "ConflictException" uses
    // ConflictExceptionDeserializer, while any other string yields a VpcLatticeException holding
    // only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, deserializeErrorCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, deserializeErrorCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, deserializeErrorCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, deserializeErrorCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, deserializeErrorCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, deserializeErrorCall)
        else -> VpcLatticeException(errorDetails.message)
    }

    // Details parsed from the error body are attached here whichever branch built the exception.
    exception.setAseErrorMetadata(response, errorDetails)
    throw exception
}

private fun deserializeUpdateTargetGroupOperationBody(builder: UpdateTargetGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor ties a JSON key to a field; findNextFieldIndex below returns the index of
    // the descriptor matching the next key.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("config"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CONFIG_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Null means the object has no more keys; keys matching no descriptor are passed over
            // with skipValue, so extra fields do not stop parsing.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // config is a nested object, read by its own function on the same deserializer.
                CONFIG_DESCRIPTOR.index -> builder.config = deserializeTargetGroupConfigDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The status and type strings are converted through fromValue rather than stored
                // as raw text.
                STATUS_DESCRIPTOR.index -> builder.status = TargetGroupStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = TargetGroupType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

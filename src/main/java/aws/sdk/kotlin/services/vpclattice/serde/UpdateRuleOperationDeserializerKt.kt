/*
 * Turns a failed UpdateRule HTTP call into a typed VPC Lattice exception and reads a successful
 * UpdateRule JSON body into a response builder. On failure, the error code is parsed from the
 * headers and payload, then used to pick a per-error deserializer; the exception always carries
 * metadata from the response before it is thrown. On success, a field-descriptor loop copies known
 * JSON members into the builder and skips the rest.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleResponse
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Return type Nothing means every path throws, so callers can treat the call as a terminal branch.
 */
internal fun throwUpdateRuleError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the buffered payload, so the per-error deserializers and the
    // metadata below read the same bytes already taken from the response.
    val payloadCall = call.copy(response = wrappedResponse)

    // The error code and message are parsed from the headers and payload together; the code
    // selects the exception type below.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        // if we can't even parse the error then record the metadata
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", e)
        // With no parsed details, only response-level metadata is attached (null details) before
        // the wrapper exception is thrown with the parse failure as its cause.
        err.setAseErrorMetadata(payloadCall.response, null)
        throw err
    }

    // An unknown or missing code falls to the generic VpcLatticeException built from the parsed
    // message, so new server error codes still produce an exception.
    val ex: VpcLatticeException = when (errorDetails.code) {
    "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, payloadCall, payload)
    "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, payloadCall, payload)
    "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, payloadCall, payload)
    "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, payloadCall, payload)
    "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, payloadCall, payload)
    "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, payloadCall, payload)
    "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, payloadCall, payload)
    else -> VpcLatticeException(errorDetails.message)
    }
    // Metadata is attached after construction, so typed and generic exceptions both expose the
    // parsed code and message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fields absent from the JSON stay unset on the builder; only members named by these descriptors
 * are read.
 */
internal fun deserializeUpdateRuleOperationBody(builder: UpdateRuleResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val ISDEFAULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isDefault"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("priority"))
    // Each descriptor's index comes from its registration order here, which the when branches
    // below match against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(ISDEFAULT_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // For example, {"id":"r1","extra":3} sets builder.id to "r1", sends "extra" to
            // skipValue, then hits null and leaves the loop.
            when (findNextFieldIndex()) {
                // Nested action and match objects are read by their own document functions on the
                // same deserializer, which continue from the current position.
                ACTION_DESCRIPTOR.index -> builder.action = deserializeRuleActionDocument(deserializer)
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                ISDEFAULT_DESCRIPTOR.index -> builder.isDefault = deserializeBoolean()
                MATCH_DESCRIPTOR.index -> builder.match = deserializeRuleMatchDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PRIORITY_DESCRIPTOR.index -> builder.priority = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

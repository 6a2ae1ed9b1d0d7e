/*
 * Turns the HTTP response of the create-resource-configuration call into either a
 * CreateResourceConfigurationResponse or a thrown exception. The deserializer class checks the
 * HTTP status first. A non-success response goes to throwCreateResourceConfigurationError, which
 * reads the restJson1 error code and hands the call to a matching per-error deserializer. A
 * success response has its JSON body passed to
 * deserializeCreateResourceConfigurationOperationBody, which fills one shared builder field by
 * field. The builder is corrected and built only after the whole body has been read.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse
import aws.sdk.kotlin.services.vpclattice.model.ProtocolType
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationStatus
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationType
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class CreateResourceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateResourceConfigurationResponse> {
    /**
     * Entry point for a finished non-streaming call; payload is the already-read response body,
     * and it may be null.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateResourceConfigurationResponse {
        // throwCreateResourceConfigurationError returns Nothing, so on a failing status control
        // never reaches the builder below.
        if (!call.response.status.isSuccess()) throwCreateResourceConfigurationError(context, call, payload)
        val builder = CreateResourceConfigurationResponse.Builder()
        // With a null payload no body is parsed, and the response is built from an untouched
        // builder.
        if (payload != null) deserializeCreateResourceConfigurationOperationBody(builder, payload)
        // correctErrors runs after the body is read and before build, so any adjustment it makes
        // sees every parsed field.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always ends by throwing: either a typed exception for a known error code, a base
 * VpcLatticeException for an unknown one, or a parse-failure exception.
 */
internal fun throwCreateResourceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Puts the already-read bytes back onto the response, so the per-error deserializers and the
    // metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // The error code and message come from the response headers and the JSON payload together.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse failure becomes the cause, and
        // metadata is attached with no error details.
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Dispatches on the exact error code string; any code not listed falls back to a base
    // VpcLatticeException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    // Service error metadata goes onto whichever exception was chosen, including the fallback,
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the success body as one JSON object into builder; keys missing from the object leave the
 * matching builder properties unset.
 */
internal fun deserializeCreateResourceConfigurationOperationBody(builder: CreateResourceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with its wire kind; registering it in OBJ_DESCRIPTOR below
    // gives it the index that findNextFieldIndex reports.
    val ALLOWASSOCIATIONTOSHAREABLESERVICENETWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowAssociationToShareableServiceNetwork"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // createdAt is parsed as an ISO 8601 timestamp when its key is read in the loop below.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CUSTOMDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val DOMAINVERIFICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationArn"))
    val DOMAINVERIFICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationId"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val GROUPDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupDomain"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("portRanges"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val RESOURCECONFIGURATIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceConfigurationDefinition"))
    val RESOURCECONFIGURATIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationGroupId"))
    val RESOURCEGATEWAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceGatewayId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // The order of field() calls fixes the descriptor indices, so every descriptor matched in the
    // loop must be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWASSOCIATIONTOSHAREABLESERVICENETWORK_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CUSTOMDOMAINNAME_DESCRIPTOR)
        field(DOMAINVERIFICATIONARN_DESCRIPTOR)
        field(DOMAINVERIFICATIONID_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(GROUPDOMAIN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(RESOURCECONFIGURATIONDEFINITION_DESCRIPTOR)
        field(RESOURCECONFIGURATIONGROUPID_DESCRIPTOR)
        field(RESOURCEGATEWAYID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Keys are handled in the order they appear in the JSON, not in descriptor order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Returns null once the object ends, which stops the loop; any key without a
            // descriptor lands in else and its value is skipped, so unknown keys do not fail
            // parsing.
            when (findNextFieldIndex()) {
                ALLOWASSOCIATIONTOSHAREABLESERVICENETWORK_DESCRIPTOR.index -> builder.allowAssociationToShareableServiceNetwork = this.deserializeBoolean()
                ARN_DESCRIPTOR.index -> builder.arn = this.deserializeString()
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = this.deserializeInstant(TimestampFormat.ISO_8601)
                CUSTOMDOMAINNAME_DESCRIPTOR.index -> builder.customDomainName = this.deserializeString()
                DOMAINVERIFICATIONARN_DESCRIPTOR.index -> builder.domainVerificationArn = this.deserializeString()
                DOMAINVERIFICATIONID_DESCRIPTOR.index -> builder.domainVerificationId = this.deserializeString()
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = this.deserializeString()
                GROUPDOMAIN_DESCRIPTOR.index -> builder.groupDomain = this.deserializeString()
                ID_DESCRIPTOR.index -> builder.id = this.deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = this.deserializeString()
                // Elements are collected into a fresh list that is assigned only after the whole
                // array is read; for ["80","443"] portRanges becomes a two-element list, and []
                // gives an empty list, not null.
                PORTRANGES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(PORTRANGES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside the array is rejected with a
                            // DeserializationException rather than stored.
                            val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'portRanges'.")
                            col0.add(el0)
                        }
                    }
                    builder.portRanges = col0
                }
                // The enum is read as a plain string and converted with fromValue.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = ProtocolType.fromValue(this.deserializeString())
                // The nested object is read by its own function from the same underlying
                // deserializer, which continues from the current position.
                RESOURCECONFIGURATIONDEFINITION_DESCRIPTOR.index -> builder.resourceConfigurationDefinition = deserializeResourceConfigurationDefinitionDocument(deserializer)
                RESOURCECONFIGURATIONGROUPID_DESCRIPTOR.index -> builder.resourceConfigurationGroupId = this.deserializeString()
                RESOURCEGATEWAYID_DESCRIPTOR.index -> builder.resourceGatewayId = this.deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ResourceConfigurationStatus.fromValue(this.deserializeString())
                // Although its descriptor kind is Enum, type is read as a string and converted
                // with fromValue, like protocol and status.
                TYPE_DESCRIPTOR.index -> builder.type = ResourceConfigurationType.fromValue(this.deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

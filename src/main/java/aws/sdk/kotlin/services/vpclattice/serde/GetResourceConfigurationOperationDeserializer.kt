/*
 * Turns the HTTP response of the GetResourceConfiguration call into either a
 * GetResourceConfigurationResponse or a thrown exception. The deserializer class checks the
 * status, and on failure it hands off to throwGetResourceConfigurationError. That function maps
 * the restJson1 error code to one of five modeled exceptions or to a generic one. On success,
 * deserializeGetResourceConfigurationOperationBody reads the JSON object into a builder,
 * converting strings into enum types and the portRanges array into a list. Then correctErrors and
 * build produce the result.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetResourceConfigurationResponse
import aws.sdk.kotlin.services.vpclattice.model.ProtocolType
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationStatus
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationType
import aws.sdk.kotlin.services.vpclattice.model.VerificationStatus
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal class GetResourceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetResourceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourceConfigurationResponse {
        // The error function returns Nothing, so the lines after this check run only for
        // successful responses.
        if (!call.response.status.isSuccess()) throwGetResourceConfigurationError(context, call, payload)
        val builder = GetResourceConfigurationResponse.Builder()
        // With no payload the builder is left empty, and correctErrors runs in either case before
        // build.
        if (payload != null) deserializeGetResourceConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetResourceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Expose a response that carries a copy of the payload already read from the response stream.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that isn't a readable restJson1 error becomes a VpcLatticeException with the parse
    // failure as its cause, and its metadata gets null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The error code selects the modeled exception, and an unmatched or null code gives a
    // VpcLatticeException with just the parsed message. The wrapped call is passed so each
    // deserializer sees the payload again.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so modeled and generic exceptions both
    // carry the response and the parsed error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads a JSON object into the builder one field at a time. Only fields present in the body are
 * set, and the rest stay as the builder had them.
 */
internal fun deserializeGetResourceConfigurationOperationBody(builder: GetResourceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ALLOWASSOCIATIONTOSHAREABLESERVICENETWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowAssociationToShareableServiceNetwork"))
    val AMAZONMANAGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("amazonManaged"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CUSTOMDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val DOMAINVERIFICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationArn"))
    val DOMAINVERIFICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationId"))
    val DOMAINVERIFICATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationStatus"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val GROUPDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupDomain"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("portRanges"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val RESOURCECONFIGURATIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceConfigurationDefinition"))
    val RESOURCECONFIGURATIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationGroupId"))
    val RESOURCEGATEWAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceGatewayId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // Registering each field descriptor here gives it the index that the when branches below
    // compare against findNextFieldIndex.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWASSOCIATIONTOSHAREABLESERVICENETWORK_DESCRIPTOR)
        field(AMAZONMANAGED_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CUSTOMDOMAINNAME_DESCRIPTOR)
        field(DOMAINVERIFICATIONARN_DESCRIPTOR)
        field(DOMAINVERIFICATIONID_DESCRIPTOR)
        field(DOMAINVERIFICATIONSTATUS_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(GROUPDOMAIN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(RESOURCECONFIGURATIONDEFINITION_DESCRIPTOR)
        field(RESOURCECONFIGURATIONGROUPID_DESCRIPTOR)
        field(RESOURCEGATEWAYID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Stops when findNextFieldIndex returns null at the end of the object. A field with no
        // matching descriptor goes to skipValue, so the remaining fields still parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALLOWASSOCIATIONTOSHAREABLESERVICENETWORK_DESCRIPTOR.index -> builder.allowAssociationToShareableServiceNetwork = deserializeBoolean()
                AMAZONMANAGED_DESCRIPTOR.index -> builder.amazonManaged = deserializeBoolean()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // createdAt and lastUpdatedAt are parsed from ISO 8601 text into instants.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                CUSTOMDOMAINNAME_DESCRIPTOR.index -> builder.customDomainName = deserializeString()
                DOMAINVERIFICATIONARN_DESCRIPTOR.index -> builder.domainVerificationArn = deserializeString()
                DOMAINVERIFICATIONID_DESCRIPTOR.index -> builder.domainVerificationId = deserializeString()
                // Enum-typed fields such as domainVerificationStatus, protocol, status and type
                // are read as strings and converted with fromValue.
                DOMAINVERIFICATIONSTATUS_DESCRIPTOR.index -> builder.domainVerificationStatus = VerificationStatus.fromValue(deserializeString())
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                GROUPDOMAIN_DESCRIPTOR.index -> builder.groupDomain = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // portRanges is read as a JSON array of strings. For example, ["80","443"] yields
                // a two-element list and [] yields an empty list, while a null element aborts the
                // whole response with a DeserializationException.
                PORTRANGES_DESCRIPTOR.index -> builder.portRanges = deserializer.deserializeList(PORTRANGES_DESCRIPTOR) {
                    val col0 = mutableListOf<kotlin.String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'portRanges'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = ProtocolType.fromValue(deserializeString())
                // The nested definition object is read by a separate function that shares this
                // deserializer, so it consumes that object from the current position.
                RESOURCECONFIGURATIONDEFINITION_DESCRIPTOR.index -> builder.resourceConfigurationDefinition = deserializeResourceConfigurationDefinitionDocument(deserializer)
                RESOURCECONFIGURATIONGROUPID_DESCRIPTOR.index -> builder.resourceConfigurationGroupId = deserializeString()
                RESOURCEGATEWAYID_DESCRIPTOR.index -> builder.resourceGatewayId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ResourceConfigurationStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = ResourceConfigurationType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

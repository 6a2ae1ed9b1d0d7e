/*
 * Turns the HTTP response of the GetServiceNetworkResourceAssociation operation into either a
 * thrown exception or a filled response builder. On the error path, the restJson1 error envelope
 * is parsed from the headers and payload, the error code picks a per-error deserializer, metadata
 * is attached and the result is thrown. On the success path, field descriptors are built, the JSON
 * object's keys are streamed one at a time, and each known key is written into the caller's
 * builder. The two functions share no state; each receives the raw payload bytes directly.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetServiceNetworkResourceAssociationResponse
import aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkResourceAssociationStatus
import aws.sdk.kotlin.services.vpclattice.model.VerificationStatus
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Returns Nothing because every path ends in a throw. The response is rebuilt around the payload
 * bytes that were already read, so the per-error deserializers and the metadata see the same body
 * as the envelope parser.
 */
internal fun throwGetServiceNetworkResourceAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic VpcLatticeException is thrown
    // instead. It keeps the parse failure as its cause and gets metadata with null error details,
    // since no details were recovered.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }
    // The code is matched exactly. For example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while any code not listed here falls through to a generic
    // VpcLatticeException that carries the envelope's message. Supporting a new error type means
    // adding a branch here.
    val typedEx = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    // Metadata is set on every typed exception before it is thrown, including the generic fallback.
    setAseErrorMetadata(typedEx, wrappedResponse, errorDetails)
    throw typedEx
}

/**
 * Mutates the supplied builder in place and returns nothing. Keys missing from the JSON leave the
 * matching builder properties unchanged, so the caller's builder state decides their final values.
 */
internal fun deserializeGetServiceNetworkResourceAssociationOperationBody(builder: GetServiceNetworkResourceAssociationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val DNSENTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dnsEntry"))
    val DOMAINVERIFICATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationStatus"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val ISMANAGEDASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isManagedAssociation"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val PRIVATEDNSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("privateDnsEnabled"))
    val PRIVATEDNSENTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("privateDnsEntry"))
    val RESOURCECONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationArn"))
    val RESOURCECONFIGURATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationId"))
    val RESOURCECONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationName"))
    val SERVICENETWORKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceNetworkArn"))
    val SERVICENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceNetworkId"))
    val SERVICENETWORKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceNetworkName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // The object descriptor gives each field the index that findNextFieldIndex reports for its
    // JSON key. A new field therefore needs a descriptor, a registration here and a branch in the
    // loop below, or its key will only be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DNSENTRY_DESCRIPTOR)
        field(DOMAINVERIFICATIONSTATUS_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(ISMANAGEDASSOCIATION_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PRIVATEDNSENABLED_DESCRIPTOR)
        field(PRIVATEDNSENTRY_DESCRIPTOR)
        field(RESOURCECONFIGURATIONARN_DESCRIPTOR)
        field(RESOURCECONFIGURATIONID_DESCRIPTOR)
        field(RESOURCECONFIGURATIONNAME_DESCRIPTOR)
        field(SERVICENETWORKARN_DESCRIPTOR)
        field(SERVICENETWORKID_DESCRIPTOR)
        field(SERVICENETWORKNAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Reads key by key until findNextFieldIndex returns null at the end of the object. Keys that
    // match no registered descriptor go to skipValue, so extra fields in the response do not stop
    // parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamp fields are read as ISO 8601 text, not as epoch numbers, so a
                // numeric createdAt or lastUpdatedAt would not parse here.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // dnsEntry and privateDnsEntry are nested objects that share one shape. Both are
                // read by deserializeDnsEntryDocument from the same deserializer, which continues
                // at the current stream position.
                DNSENTRY_DESCRIPTOR.index -> builder.dnsEntry = deserializeDnsEntryDocument(deserializer)
                // The wire string is converted to the VerificationStatus enum through fromValue
                // rather than stored as raw text.
                DOMAINVERIFICATIONSTATUS_DESCRIPTOR.index -> builder.domainVerificationStatus = VerificationStatus.fromValue(deserializeString())
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString()
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The JSON key isManagedAssociation is stored in the builder property
                // managedAssociation, so the two names differ.
                ISMANAGEDASSOCIATION_DESCRIPTOR.index -> builder.managedAssociation = deserializeBoolean()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                PRIVATEDNSENABLED_DESCRIPTOR.index -> builder.privateDnsEnabled = deserializeBoolean()
                PRIVATEDNSENTRY_DESCRIPTOR.index -> builder.privateDnsEntry = deserializeDnsEntryDocument(deserializer)
                RESOURCECONFIGURATIONARN_DESCRIPTOR.index -> builder.resourceConfigurationArn = deserializeString()
                RESOURCECONFIGURATIONID_DESCRIPTOR.index -> builder.resourceConfigurationId = deserializeString()
                RESOURCECONFIGURATIONNAME_DESCRIPTOR.index -> builder.resourceConfigurationName = deserializeString()
                SERVICENETWORKARN_DESCRIPTOR.index -> builder.serviceNetworkArn = deserializeString()
                SERVICENETWORKID_DESCRIPTOR.index -> builder.serviceNetworkId = deserializeString()
                SERVICENETWORKNAME_DESCRIPTOR.index -> builder.serviceNetworkName = deserializeString()
                // Like domainVerificationStatus, the status string goes through its enum's
                // fromValue before it is stored.
                STATUS_DESCRIPTOR.index -> builder.status = ServiceNetworkResourceAssociationStatus.fromValue(deserializeString())
                // no more fields in the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

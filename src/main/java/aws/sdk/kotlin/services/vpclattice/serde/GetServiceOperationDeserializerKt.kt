/*
 * Maps a get-service reply body or error onto model types. throwGetServiceError parses the
 * restJson1 error envelope, picks a typed exception by its code, attaches response metadata and
 * throws. deserializeGetServiceOperationBody walks the JSON object key by key into a
 * GetServiceResponse.Builder. GetServiceOperationDeserializer calls the error path first when the
 * status is not a success, and only otherwise the body reader.
 */
@file:JvmName("GetServiceOperationDeserializerKt")

package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.AuthType
import aws.sdk.kotlin.services.vpclattice.model.GetServiceResponse
import aws.sdk.kotlin.services.vpclattice.model.ServiceStatus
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Return type Nothing means every path ends in a throw, so the caller can use it as a guard with
 * no else branch.
 */
internal fun throwGetServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries a response whose body is the payload passed in, so the per-code
    // deserializers and the metadata step read those same bytes.
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, the caller gets a generic VpcLatticeException
    // wrapping the parse failure as its cause, with metadata from the response but no parsed error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Five codes map to dedicated deserializers; any other code falls back to a plain
    // VpcLatticeException with the parsed message. For example, code "ValidationException" is
    // handled by ValidationExceptionDeserializer.
    val err = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, using the parsed details, just
    // before the throw.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * Descriptors are rebuilt on each call; registering a descriptor in OBJ_DESCRIPTOR gives it the
 * index that findNextFieldIndex returns when its JSON key is met.
 */
internal fun deserializeGetServiceOperationBody(builder: GetServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authType"))
    val CERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateArn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CUSTOMDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val DNSENTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dnsEntry"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureMessage"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val IDLETIMEOUTSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("idleTimeoutSeconds"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // Keys not registered here reach the else branch below and are skipped instead of failing the
    // parse.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(AUTHTYPE_DESCRIPTOR)
        field(CERTIFICATEARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CUSTOMDOMAINNAME_DESCRIPTOR)
        field(DNSENTRY_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREMESSAGE_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IDLETIMEOUTSECONDS_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Keys are read in whatever order they arrive until findNextFieldIndex returns null at the end
    // of the object; a key seen twice overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The authType and status strings go through fromValue, so the builder holds the
                // enum types rather than raw text.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = AuthType.fromValue(deserializeString())
                CERTIFICATEARN_DESCRIPTOR.index -> builder.certificateArn = deserializeString()
                // Both createdAt and lastUpdatedAt are read in ISO 8601 form.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                CUSTOMDOMAINNAME_DESCRIPTOR.index -> builder.customDomainName = deserializeString()
                // The nested dnsEntry object is handed to deserializeDnsEntryDocument, which reads
                // from the same deserializer.
                DNSENTRY_DESCRIPTOR.index -> builder.dnsEntry = deserializeDnsEntryDocument(deserializer)
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString()
                FAILUREMESSAGE_DESCRIPTOR.index -> builder.failureMessage = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                IDLETIMEOUTSECONDS_DESCRIPTOR.index -> builder.idleTimeoutSeconds = deserializeInt()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ServiceStatus.fromValue(deserializeString())
                // A null index marks the end of the object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

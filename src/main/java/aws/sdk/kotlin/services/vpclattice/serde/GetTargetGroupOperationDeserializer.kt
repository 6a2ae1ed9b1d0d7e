/*
 * Converts the reply to a get-target-group call into a GetTargetGroupResponse or a thrown
 * exception. GetTargetGroupOperationDeserializer checks the status first and, on failure, calls
 * throwGetTargetGroupError, which never returns. On success it passes any JSON body to
 * deserializeGetTargetGroupOperationBody, which fills a builder key by key, and then finishes with
 * correctErrors and build. The error function parses the restJson1 envelope, chooses a typed
 * exception by its code and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupType
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class GetTargetGroupOperationDeserializer : HttpDeserializer.NonStreaming<GetTargetGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTargetGroupResponse {
        val response = call.response
        // A non-success status never falls through, since the called function's return type is
        // Nothing.
        if (!response.status.isSuccess()) throwGetTargetGroupError(context, call, payload)

        val builder = GetTargetGroupResponse.Builder()

        // With no payload the builder keeps every field unset.
        if (payload != null) {
            deserializeGetTargetGroupOperationBody(builder, payload)
        }

        // correctErrors runs on the builder whether or not a body was read, and always before
        // build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTargetGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries a response whose body is the payload passed in, so the per-code
    // deserializers read those same bytes.
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the envelope cannot be parsed, a generic VpcLatticeException is thrown that keeps the
    // parse failure as its cause and gets metadata without error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // ThrottlingException, AccessDeniedException, InternalServerException, ValidationException and
    // ResourceNotFoundException each get their own deserializer; any other code yields a plain
    // VpcLatticeException carrying the parsed message.
    val error = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen.
    setAseErrorMetadata(error, wrappedResponse, errorDetails)
    throw error
}

/**
 * Field descriptors are rebuilt on each call; registering them in OBJ_DESCRIPTOR gives each the
 * index that findNextFieldIndex returns when its JSON key appears.
 */
internal fun deserializeGetTargetGroupOperationBody(builder: GetTargetGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("config"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureMessage"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVICEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("serviceArns"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // Keys not registered here reach the else branch below and are skipped rather than failing the
    // parse.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CONFIG_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREMESSAGE_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICEARNS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // Keys are read in whatever order they arrive until findNextFieldIndex returns null; a key
    // seen twice overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The nested config object is handed to deserializeTargetGroupConfigDocument,
                // which reads from the same deserializer.
                CONFIG_DESCRIPTOR.index -> builder.config = deserializeTargetGroupConfigDocument(deserializer)
                // Both createdAt and lastUpdatedAt are read in ISO 8601 form.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString()
                FAILUREMESSAGE_DESCRIPTOR.index -> builder.failureMessage = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // serviceArns is read into a new list built from the JSON array, one string per
                // element, in array order.
                SERVICEARNS_DESCRIPTOR.index -> builder.serviceArns = deserializer.deserializeList(SERVICEARNS_DESCRIPTOR) {
                    buildList {
                        while (hasNextElement()) {
                            // A JSON null element, as in ["arn-a", null], throws
                            // DeserializationException instead of being added, so the list never
                            // holds nulls.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else throw DeserializationException("Invalid server response, missing required field from 'serviceArns'.")
                            add(el0)
                        }
                    }
                }
                // The status and type strings go through fromValue, so the builder holds enum
                // values rather than raw text.
                STATUS_DESCRIPTOR.index -> builder.status = TargetGroupStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = TargetGroupType.fromValue(deserializeString())
                // A null index marks the end of the object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

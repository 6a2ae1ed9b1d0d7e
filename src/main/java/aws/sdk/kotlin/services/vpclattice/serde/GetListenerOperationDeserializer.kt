/*
 * Turns the HTTP response of the GetListener call into either a GetListenerResponse or a thrown
 * exception. GetListenerOperationDeserializer.deserialize checks the status first. A non-success
 * status goes to throwGetListenerError, which never returns. A success fills a fresh builder from
 * the JSON body through deserializeGetListenerOperationBody, then corrects and builds it. The
 * error path reads the error code from the restJson1 error payload and picks one of five modeled
 * exception deserializers, falling back to a generic VpcLatticeException.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetListenerResponse
import aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Returns Nothing, so every call ends in a throw, and callers rely on this to skip the success
 * path.
 */
internal fun throwGetListenerError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body can't be parsed, the parse failure is kept as the cause and metadata is
    // set with null details, since no code or message is available to record.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // A code not in the five cases, including a null code, yields a plain VpcLatticeException
    // carrying only the parsed message. Each modeled deserializer gets the wrapped call so it can
    // read the payload again.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, using the wrapped response and the parsed
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}


/**
 * Fills the builder from a JSON object body, and fields absent from the body are left unset on the
 * builder.
 */
internal fun deserializeGetListenerOperationBody(builder: GetListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEFAULTACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("defaultAction"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceArn"))
    val SERVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceId"))
    // Registering each field descriptor here gives it the index that findNextFieldIndex reports
    // when the body contains that field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEFAULTACTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SERVICEARN_DESCRIPTOR)
        field(SERVICEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields in whatever order the body has them, until findNextFieldIndex returns null
        // at the end of the object. For example, {"port":443,"extra":true} sets port to 443, skips
        // extra through the else branch, then stops.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                // The nested struct is read by a separate function given the same deserializer, so
                // it consumes the defaultAction object from the current position.
                DEFAULTACTION_DESCRIPTOR.index -> builder.defaultAction = deserializeRuleActionDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString().let { ListenerProtocol.fromValue(it) }
                SERVICEARN_DESCRIPTOR.index -> builder.serviceArn = deserializeString()
                SERVICEID_DESCRIPTOR.index -> builder.serviceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

class GetListenerOperationDeserializer : HttpDeserializer.NonStreaming<GetListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetListenerResponse {
        if (!call.response.status.isSuccess()) {
            throwGetListenerError(context, call, payload)
        }
        val builder = GetListenerResponse.Builder()
        // A null payload leaves every field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeGetListenerOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

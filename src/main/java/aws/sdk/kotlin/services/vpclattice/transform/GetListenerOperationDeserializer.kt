/*
 * Deserializes GetListener responses. A success status produces a GetListenerResponse built from
 * the JSON body, and any other status goes to throwGetListenerError. The error function buffers
 * the body, parses the restJson1 error code and dispatches to a per-code exception deserializer,
 * using a call rebuilt around the buffered payload. Unknown codes fall back to a generic
 * VpcLatticeException. The body function reads listener fields by descriptor index, hands the
 * nested defaultAction object to deserializeRuleActionDocument, and turns timestamp and protocol
 * strings into typed values.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.GetListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.time.Instant

internal class GetListenerOperationDeserializer : HttpDeserialize<GetListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetListenerResponse  {
        val response = call.response
        // The status check comes before any body read because the error path reads the body itself
        // and ends in a throw.
        if (!response.status.isSuccess()) {
            throwGetListenerError(context, call)
        }
        val builder = GetListenerResponse.Builder()
        val payload = response.body.readAll()
        // The body is parsed only when a payload is present; otherwise the builder keeps its
        // defaults.
        if (payload != null) {
            deserializeGetListenerOperationBody(builder, payload)
        }

        // correctErrors is applied to the builder after all parsed fields are set and just before
        // build.
        return builder.apply { correctErrors() }
        .build()
    }
}

/**
 * The return type is Nothing: every path, whether the parse fails or a code is matched, ends by
 * throwing.
 */
internal suspend fun throwGetListenerError(context: ExecutionContext, call: HttpCall) : Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // Reading the body consumes it, so the per-code deserializers get a call whose response
    // carries the buffered payload instead.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still becomes a VpcLatticeException,
        // with response metadata but null error details.
        val e = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // The parsed code picks the deserializer; for example, code "ValidationException" routes to
    // ValidationExceptionDeserializer, and any unlisted code uses the parsed message in a generic
    // exception.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)

        else -> VpcLatticeException(errorDetails.message)
    } as VpcLatticeException

    // Metadata is set after dispatch, so the typed exception also carries the wrapped response and
    // the parsed error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}
internal fun deserializeGetListenerOperationBody(builder: aws.sdk.kotlin.services.vpclattice.model.GetListenerResponse.Builder, payload:ByteArray) {
    val ARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Timestamp, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("createdAt"))
    val DEFAULTACTION_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("defaultAction"))
    val ID_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Timestamp, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("name"))
    val PORT_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("port"))
    val PROTOCOL_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("protocol"))
    val SERVICEARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("serviceArn"))
    val SERVICEID_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("serviceId"))

    // Registering the fields here gives each descriptor the index that the when branches below
    // compare against.
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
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

    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)

    // The loop ends when findNextFieldIndex returns null at the end of the object. Unregistered
    // keys are skipped with skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt =
                    Instant.fromIso8601(deserializeString())
                // defaultAction is a nested struct, so the shared deserializer is passed on to
                // deserializeRuleActionDocument to read it.
                DEFAULTACTION_DESCRIPTOR.index -> builder.defaultAction = deserializeRuleActionDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt =
                    Instant.fromIso8601(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The port is read as a JSON integer, unlike the string-typed fields.
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                // The protocol string is mapped to a ListenerProtocol through fromValue.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol =
                    aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol.fromValue(deserializeString())
                SERVICEARN_DESCRIPTOR.index -> builder.serviceArn = deserializeString()
                SERVICEID_DESCRIPTOR.index -> builder.serviceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the response of the target group listing call into a ListTargetGroupsResponse or a thrown
 * exception. A non-success status goes to throwListTargetGroupsError, which never returns. That
 * function parses the common error fields and maps the code to one of four modeled error
 * deserializers or a generic VpcLatticeException. It then attaches metadata and throws. On
 * success, deserializeListTargetGroupsOperationBody reads items and nextToken from the JSON body
 * into a builder and hands each list element to deserializeTargetGroupSummaryDocument.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsResponse
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupSummary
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

class ListTargetGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListTargetGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTargetGroupsResponse {
        // The error helper returns Nothing, so the response building below is reached only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwListTargetGroupsError(context, call, payload)
        }

        val builder = ListTargetGroupsResponse.Builder()
        // With a null payload, neither items nor nextToken is set.
        payload?.let { deserializeListTargetGroupsOperationBody(builder, it) }
        return builder.apply { correctErrors() }.build()
    }
}

private fun throwListTargetGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // deserialize common error fields
    val errorDetails = try {
        // If the error body cannot be parsed, a generic VpcLatticeException wrapping the cause is
        // thrown. It carries metadata but no error details, and no modeled error is tried.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // error while attempting to deserialize error fields
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also { ex ->
            setAseErrorMetadata(ex, wrappedCall.response, null)
        }
    }

    // identify which error to deserialize
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        // no specifically modeled error to deserialize
        else -> VpcLatticeException(errorDetails.message)
    }

    // Codes not matched above become a VpcLatticeException built from the parsed message, and they
    // get metadata here like the modeled errors.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeListTargetGroupsOperationBody(builder: ListTargetGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Only items and nextToken are registered, so any other key in the body is skipped by
    // skipValue in the loop below.
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("items"))

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Elements are read in order with the shared deserializer, and a null element
                // throws DeserializationException. For {"items":[{…},{…}],"nextToken":"abc"} the
                // builder gets two summaries and nextToken abc.
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) { val col0 = mutableListOf<TargetGroupSummary>()
                while (hasNextElement()) {
                    val el0 = if (nextHasValue()) deserializeTargetGroupSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'items'.")
                    col0.add(el0)
                }
                col0 }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // null marks the end of the JSON object and exits the labeled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Holds the two body-level steps for ListListenersOperationDeserializer. throwListListenersError
 * converts a non-success reply into a thrown exception chosen by the restJson1 error code.
 * deserializeListListenersOperationBody reads a success JSON object into
 * ListListenersResponse.Builder. Both take payload bytes the caller has already buffered.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListListenersResponse
import aws.sdk.kotlin.services.vpclattice.model.ListenerSummary
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListListenersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // Wrapping the buffered payload into a copy of the call lets the modeled deserializers and
    // setAseErrorMetadata read the same body bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, the result is a generic
        // VpcLatticeException with the original cause attached.
        val e = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response)
        throw e
    }

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    // Metadata is attached to modeled and fallback exceptions alike. For example, code
    // "ResourceNotFoundException" yields that modeled type, and any other unlisted code yields a
    // VpcLatticeException with the parsed message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListListenersOperationBody(builder: ListListenersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    // findNextFieldIndex matches JSON keys against these descriptors and returns their index, or
    // null when the object ends.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<ListenerSummary>()
                    while (hasNextElement()) {
                        // Entries must be non-null. A single JSON null inside items aborts with
                        // DeserializationException, so the list never holds null summaries.
                        val el0 = if (nextHasValue()) deserializeListenerSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'items'.")
                        col0.add(el0)
                    }
                    col0
                } // ListListenersResponse.items
                // nextToken is copied as-is, and when the key is missing the builder field is left
                // untouched.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString() // ListListenersResponse.nextToken
                // Unknown keys fall to skipValue, so the loop stops only at the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

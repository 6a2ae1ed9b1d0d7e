/*
 * Reads JSON for the list-resource-configurations operation. One function turns an error response
 * into a typed exception and always throws. The other reads a success body into a response
 * builder. The error path parses the restJson1 error code and message, picks a deserializer for
 * that code, and attaches error metadata to whichever exception it throws. The body reader walks
 * the top-level object field by field, fills items and nextToken, and skips any other key.
 */
@file:JvmName("ListResourceConfigurationsOperationDeserializerKt")

package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListResourceConfigurationsResponse
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationSummary
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal fun throwListResourceConfigurationsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The payload goes back into a copy of the response and call, so the per-code deserializers
    // and the metadata see the body together with the status and headers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic exception wrapping the cause is
        // thrown, with null in place of parsed error details.
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // For example, the code "ValidationException" selects ValidationExceptionDeserializer. Any
    // code not listed here, or a null code, gives null.
    val errorDeserializer = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        else -> null
    }

    if (errorDeserializer == null) {
        // An unrecognised code still throws, using the parsed message in the generic service
        // exception.
        throw VpcLatticeException(errorDetails.message)
            .also {
                setAseErrorMetadata(
                    it,
                    wrappedResponse,
                    errorDetails
                )
            }
    } else {
        // The specific exception is read from the wrapped call and then gets the same metadata as
        // the generic path.
        throw errorDeserializer.deserialize(context, wrappedCall, payload)
            .also {
                setAseErrorMetadata(
                    it,
                    wrappedResponse,
                    errorDetails
                )
            }
    }
}

/**
 * The descriptors are built on every call. findNextFieldIndex reports the index of the registered
 * descriptor whose JSON name matches the next key.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "UNUSED_CHANGED_VALUE")
internal fun deserializeListResourceConfigurationsOperationBody(builder: ListResourceConfigurationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // null marks the end of the object. Keys with no descriptor take the else branch and
            // are skipped, so extra server fields do not stop parsing.
            when (findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items =
                    deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                        val items = mutableListOf<ResourceConfigurationSummary>()
                        while (hasNextElement()) {
                            // A JSON null inside the items array is rejected instead of stored, so
                            // the built list never holds null entries.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'items'.")
                            items.add(deserializeResourceConfigurationSummaryDocument(deserializer))
                        }
                        items
                    }
                // nextToken is stored exactly as the server sent it.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns a ListDomainVerifications HTTP reply into either a thrown exception or a filled response
 * builder. throwListDomainVerificationsError reads the restJson1 error code from the headers and
 * the buffered payload, then picks a modeled exception deserializer.
 * deserializeListDomainVerificationsOperationBody walks the success JSON object field by field
 * into ListDomainVerificationsResponse.Builder. Both work on payload bytes the caller has already
 * read from the call.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DomainVerificationSummary
import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsResponse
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

/**
 * Returns Nothing because every path ends in a throw, so a caller can use it as the non-success
 * branch without handling a return value.
 */
internal fun throwListDomainVerificationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the buffered payload, so each modeled deserializer below and the
    // metadata step read the same body bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error headers or body cannot be parsed, a generic service exception wrapping the
        // cause is thrown. Its metadata comes from the response alone, since no error details
        // exist.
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
    // Response and parsed error details are attached before throwing. For example, code
    // "ValidationException" yields the modeled validation exception, while an unknown code yields
    // a plain VpcLatticeException carrying the parsed message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListDomainVerificationsOperationBody(builder: ListDomainVerificationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call, and their indexes are what findNextFieldIndex
    // reports for each matched JSON key.
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<DomainVerificationSummary>()
                    while (hasNextElement()) {
                        // A null entry inside the items array is rejected as a malformed response.
                        // An empty array yields an empty list, and an absent key leaves
                        // builder.items unset.
                        val el0 = if (nextHasValue()) deserializeDomainVerificationSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'items'.")
                        col0.add(el0)
                    }
                    col0
                } // ListDomainVerificationsResponse.items
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString() // ListDomainVerificationsResponse.nextToken
                // null marks the end of the JSON object. Keys not described above are skipped, so
                // extra fields in the reply do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Handles both outcomes of the RegisterTargets response. `throwRegisterTargetsError` maps an error
 * code from the restJson1 error body to a typed exception and throws it with response metadata.
 * `deserializeRegisterTargetsOperationBody` fills a response builder from a success body, reading
 * the `successful` and `unsuccessful` lists element by element through the per-element document
 * deserializers.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsResponse
import aws.sdk.kotlin.services.vpclattice.model.Target
import aws.sdk.kotlin.services.vpclattice.model.TargetFailure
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

internal fun throwRegisterTargetsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The already-read payload is attached to a copy of the call, so each error deserializer and
    // the metadata can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Any parse failure here is rethrown as a VpcLatticeException that wraps the cause and has
        // no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // This operation also recognises ServiceQuotaExceeded and Conflict codes. Unlisted codes fall
    // back to a plain VpcLatticeException with the server message.
    val err = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
/**
 * Sets `builder.successful` and `builder.unsuccessful` only for keys that are present. A key that
 * repeats overwrites the earlier list.
 */
internal fun deserializeRegisterTargetsOperationBody(builder: RegisterTargetsResponse.Builder, payload: ByteArray) {

    // The deserializer wraps the whole payload, and the nested element deserializers below share
    // it as a cursor, so they must run in stream order.
    val deserializer = JsonDeserializer(payload)
    val SUCCESSFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("successful"))
    val UNSUCCESSFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("unsuccessful"))
    // Only the fields listed here get an index that `findNextFieldIndex` can return.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUCCESSFUL_DESCRIPTOR)
        field(UNSUCCESSFUL_DESCRIPTOR)
    }

    // For example, `{"successful":[{…}],"unsuccessful":[],"x":1}` gives a one-element `successful`
    // list and an empty `unsuccessful` list, and `x` is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has ended. Any unrecognised key's value is skipped so
            // that reading continues after it.
            when (findNextFieldIndex()) {
                // Each element is read with `deserializeTargetDocument` from the shared
                // deserializer.
                SUCCESSFUL_DESCRIPTOR.index -> builder.successful = deserializer.deserializeList(SUCCESSFUL_DESCRIPTOR) {
                    val col0 = mutableListOf<Target>()
                    while (hasNextElement()) {
                        // A JSON null element is rejected rather than added, so the list never
                        // holds nulls.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'successful'.")
                        val el0 = deserializeTargetDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // This mirrors the `successful` branch, but builds TargetFailure elements, and a
                // null element is rejected in the same way.
                UNSUCCESSFUL_DESCRIPTOR.index -> builder.unsuccessful = deserializer.deserializeList(UNSUCCESSFUL_DESCRIPTOR) {
                    val col0 = mutableListOf<TargetFailure>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'unsuccessful'.")
                        val el0 = deserializeTargetFailureDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // end of the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

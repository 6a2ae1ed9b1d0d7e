/*
 * Turns the HTTP response of the tag listing call into a ListTagsForResourceResponse or a thrown
 * exception. The deserializer class checks the status first. A non-success status goes to
 * throwListTagsForResourceError, which never returns. Only a success reaches
 * deserializeListTagsForResourceOperationBody, which fills a builder from the JSON body. The error
 * path reads the common error fields, picks a modeled error deserializer by error code, attaches
 * metadata and then throws.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        // throwListTagsForResourceError returns Nothing, so the code after this check runs only
        // for success statuses.
        if (!call.response.status.isSuccess()) {
            throwListTagsForResourceError(context, call, payload)
        }

        val builder = ListTagsForResourceResponse.Builder()
        // A null payload skips body parsing, so the response is built with tags left unset.
        payload?.let { deserializeListTagsForResourceOperationBody(builder, it) }
        return builder.apply { correctErrors() }.build()
    }
}

private fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call are built before any parsing, so the parse-failure path, the
    // modeled deserializers and the final metadata step all work from the same response wrapped
    // with this payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // deserialize common error fields
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // error while attempting to deserialize error fields
        throw VpcLatticeException("Failed to parse response as 'restJson1' error", ex).also { ex ->
            setAseErrorMetadata(ex, wrappedCall.response, null)
        }
    }

    // identify which error to deserialize
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        // no specifically modeled error to deserialize
        else -> VpcLatticeException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen above before it is thrown, including the
    // generic VpcLatticeException made for codes not listed.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on each call. findNextFieldIndex gives a descriptor's index when
    // the next JSON key matches its serial name, and null when the object ends.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each entry must have a non-null string value: {"tags":{"env":"prod"}} yields
                // env=prod, while {"tags":{"env":null}} throws DeserializationException. If a key
                // repeats, the later value overwrites the earlier one in col0.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) { val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                while (hasNextEntry()) {
                    val key0 = key()
                    val value0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                    col0[key0] = value0
                }
                col0 }
                // null ends the object and leaves the labeled loop. Any key other than tags is
                // passed over by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

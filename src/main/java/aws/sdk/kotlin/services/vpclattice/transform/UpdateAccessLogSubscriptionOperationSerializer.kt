/*
 * Builds the PATCH request for UpdateAccessLogSubscription. The path is built from the
 * subscription identifier, and the JSON body holds only destinationArn. The body is always set
 * from the serialized bytes, and a JSON Content-Type is added only when the caller has not already
 * set one.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.UpdateAccessLogSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UpdateAccessLogSubscriptionOperationSerializer : HttpSerialize<UpdateAccessLogSubscriptionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAccessLogSubscriptionRequest): HttpRequestBuilder  {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            // encodeLabel percent-encodes reserved characters so the identifier stays a single
            // path segment, which gives "/accesslogsubscriptions/{encoded id}" after joining.
            val segments = listOf("accesslogsubscriptions", input.accessLogSubscriptionIdentifier.toString().encodeLabel())
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        // serialize payload
        val payload = serializeUpdateAccessLogSubscriptionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already set in place.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateAccessLogSubscriptionOperationBody(context: ExecutionContext, input: UpdateAccessLogSubscriptionRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null destinationArn is left out of the body instead of being written as JSON null, so
        // an unset value yields an empty object.
        input.destinationArn?.let{field(DESTINATIONARN_DESCRIPTOR, it)}
    }
    return serializer.toByteArray()
}

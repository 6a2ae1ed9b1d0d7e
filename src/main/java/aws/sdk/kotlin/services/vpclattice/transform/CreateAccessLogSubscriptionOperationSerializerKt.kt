/*
 * Builds the JSON request body for CreateAccessLogSubscription. Five descriptors name the keys,
 * and the members the request holds are written into one object. When the caller gave no client
 * token, one is created from the execution context. The finished bytes are returned.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/** The request as a JSON object; null members are left out, and clientToken is always there. */
internal fun serializeCreateAccessLogSubscriptionOperationBody(context: ExecutionContext, input: CreateAccessLogSubscriptionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationArn"))
    val RESOURCEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceIdentifier"))
    // Declared Enum; the value written is the enum's wire string, not its Kotlin name.
    val SERVICENETWORKLOGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("serviceNetworkLogType"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESTINATIONARN_DESCRIPTOR)
        field(RESOURCEIDENTIFIER_DESCRIPTOR)
        field(SERVICENETWORKLOGTYPE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The context's token provider is consulted only when clientToken is null; with a provider
        // returning token-1 and no clientToken, the body carries "clientToken":"token-1".
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        field(DESTINATIONARN_DESCRIPTOR, input.destinationArn)
        field(RESOURCEIDENTIFIER_DESCRIPTOR, input.resourceIdentifier)
        // it.value is the wire string, e.g. ServiceNetworkLogType.Service is written as "SERVICE".
        input.serviceNetworkLogType?.let { field(SERVICENETWORKLOGTYPE_DESCRIPTOR, it.value) }
        // Entries follow the map's iteration order; an empty map is not null, so it still writes a
        // tags object with no entries.
        input.tags?.let { map -> mapField(TAGS_DESCRIPTOR) { for ((k, v) in map) entry(k, v) } }
    }
    return serializer.toByteArray()
}

/*
 * Builds the JSON body of a create-rule request. Each request field maps to a named key through
 * descriptors registered on one object descriptor and written by a JsonSerializer. The action and
 * match unions are handed to their own document serializers.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateRuleRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The identifiers go in the path; the body holds the rest, null members left out, and a
 * clientToken from the context's provider when the request has none.
 */
internal fun serializeCreateRuleOperationBody(context: ExecutionContext, input: CreateRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("priority"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Action and match go through serializeRuleActionDocument and serializeRuleMatchDocument,
        // and each of those throws SerializationException for an SdkUnknown value, aborting the
        // whole body.
        input.action?.let { field(ACTION_DESCRIPTOR, it, ::serializeRuleActionDocument) }
        // This key is written on every call. When no token is set, the provider is asked again on
        // each call, so a retry that rebuilds the body without a stored token does not reuse the
        // earlier value.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        input.match?.let { field(MATCH_DESCRIPTOR, it, ::serializeRuleMatchDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // A priority of 0 is still written as "priority": 0, because only null is left out.
        input.priority?.let { field(PRIORITY_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}

/*
 * Writes the UpdateRule request body as JSON. Only action, match and priority go into the body,
 * while the identifiers travel in the URL path built by UpdateRuleOperationSerializer.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateRuleOperationBody(context: ExecutionContext, input: UpdateRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("priority"))
    // The object descriptor has to list every field that the struct block below may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
    }
    // Each field is written only when non-null, so setting only priority = 5 yields
    // {"priority":5}, and setting nothing yields an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested action is written through serializeRuleActionDocument, using this struct
        // serializer as the target.
        input.action?.let { field(ACTION_DESCRIPTOR, it) { it0 -> serializeRuleActionDocument(this, it0) } }
        input.match?.let { field(MATCH_DESCRIPTOR, it) { it0 -> serializeRuleMatchDocument(this, it0) } }
        input.priority?.let { field(PRIORITY_DESCRIPTOR, it) }
    }
    // The bytes are taken after serializeStruct returns, so the object is closed.
    return serializer.toByteArray()
}

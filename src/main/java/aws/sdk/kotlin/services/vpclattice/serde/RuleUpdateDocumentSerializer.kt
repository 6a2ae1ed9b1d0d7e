/*
 * Writes a RuleUpdate as a JSON object. The four descriptors are registered in one object
 * descriptor, and the struct block writes ruleIdentifier and then each optional member that is
 * set. Match and action are nested objects, and their contents are written by their own serializer
 * functions.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RuleUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRuleUpdateDocument(serializer: Serializer, input: RuleUpdate) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("priority"))
    val RULEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ruleIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
        field(RULEIDENTIFIER_DESCRIPTOR)
    }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ruleIdentifier is passed without a null check, unlike the three members below.
        field(RULEIDENTIFIER_DESCRIPTOR, input.ruleIdentifier)
        // Each null optional member is left out of the object rather than written as JSON null; a
        // present match or action is written by serializeRuleMatchDocument or
        // serializeRuleActionDocument.
        input.match?.let { field(MATCH_DESCRIPTOR, it, ::serializeRuleMatchDocument) }
        input.priority?.let { field(PRIORITY_DESCRIPTOR, it) }
        input.action?.let { field(ACTION_DESCRIPTOR, it, ::serializeRuleActionDocument) }
 
}
}

/*
 * Encodes a BatchUpdateRuleRequest as a JSON object body and returns its bytes. The rules list is
 * written under the key "rules", and each element is delegated to serializeRuleUpdateDocument.
 */
@file:JvmName("BatchUpdateRuleOperationSerializerKt")

package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.BatchUpdateRuleRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Serializer for BatchUpdateRule operation body.
 */
internal fun serializeBatchUpdateRuleOperationBody(context: ExecutionContext, input: BatchUpdateRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rules"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RULES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When rules is null the "rules" key is left out entirely. An empty list still goes
        // through listField, with no elements written.
        input.rules?.let {
            listField(RULES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each rule is wrapped so the per-element serializer runs in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRuleUpdateDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}

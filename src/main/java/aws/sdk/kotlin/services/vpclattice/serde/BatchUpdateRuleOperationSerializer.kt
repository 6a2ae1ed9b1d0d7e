/*
 * Turns a BatchUpdateRuleRequest into a JSON request body whose only member is a "rules" array. A
 * field descriptor names the array and an object descriptor wraps it. The serializer writes each
 * rule through serializeRuleUpdateDocument and then returns the finished bytes.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.BatchUpdateRuleRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchUpdateRuleOperationBody(context: ExecutionContext, input: BatchUpdateRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rules"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RULES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each element of input.rules becomes one array entry, in list order, and is encoded by
        // serializeRuleUpdateDocument.
        listField(RULES_DESCRIPTOR) {
            for (el0 in input.rules) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeRuleUpdateDocument))
            }
        }
    }
    // The bytes are read only after serializeStruct has closed the object.
    return serializer.toByteArray()
}

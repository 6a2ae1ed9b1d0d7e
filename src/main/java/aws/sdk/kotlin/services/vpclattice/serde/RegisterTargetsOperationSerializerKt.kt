/*
 * Builds the JSON body for registering targets, writing each target through
 * serializeTargetDocument inside one "targets" array.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the request as a JSON object with one "targets" array; the identifier goes in the path.
 */
internal fun serializeRegisterTargetsOperationBody(context: ExecutionContext, input: RegisterTargetsRequest): ByteArray {
    val serializer = JsonSerializer()
    val TARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(TARGETS_DESCRIPTOR) {
            // targets is iterated without a null check, and list order is kept. Each element is
            // wrapped with asSdkSerializable so the list writer can call serializeTargetDocument
            // on it.
            for (el0 in input.targets) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTargetDocument))
            }
        }
    }
    return serializer.toByteArray()
}

/*
 * Writes a ForwardAction as a JSON object whose only field is "targetGroups", a list in which each
 * element is written by serializeWeightedTargetGroupDocument. The field and object descriptors are
 * built again on every call and then passed to the serializer's struct and list writers.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.ForwardAction
import aws.sdk.kotlin.services.vpclattice.serde.serializeWeightedTargetGroupDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeForwardActionDocument(serializer: Serializer, input: ForwardAction) {
    val TARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targetGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETGROUPS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null targetGroups leaves the key out entirely, so the object comes out as {}. An empty
        // list still writes "targetGroups": [].
        if (input.targetGroups != null) {
            listField(TARGETGROUPS_DESCRIPTOR) {
                for (el0 in input.targetGroups) {
                    // Elements are written in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeWeightedTargetGroupDocument))
                }
            }
        }
    }
}

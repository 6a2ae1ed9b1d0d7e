/*
 * Reads one weighted target group object, a target group identifier and an integer weight, into a
 * WeightedTargetGroup, skipping unknown keys and correcting the builder before it is built.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.WeightedTargetGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWeightedTargetGroupDocument(deserializer: Deserializer): WeightedTargetGroup {
    val builder = WeightedTargetGroup.Builder()
    val TARGETGROUPIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetGroupIdentifier"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETGROUPIDENTIFIER_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }
    // deserializeStruct leaves the deserializer just past this object, so a caller reading a list
    // of these can go on to the next element.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TARGETGROUPIDENTIFIER_DESCRIPTOR.index -> builder.targetGroupIdentifier = deserializeString()
                // The weight is stored as read, with no range check; e.g.
                // {"targetGroupIdentifier":"tg-1","weight":80} gives weight 80, as the listener
                // tests read for forward actions.
                WEIGHT_DESCRIPTOR.index -> builder.weight = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

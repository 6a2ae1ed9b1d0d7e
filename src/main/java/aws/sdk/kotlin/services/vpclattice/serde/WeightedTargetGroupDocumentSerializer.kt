/*
 * Writes one WeightedTargetGroup into a caller's serializer as a JSON object with the
 * targetGroupIdentifier and weight keys, the same names deserializeWeightedTargetGroupDocument
 * reads.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.WeightedTargetGroup
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a weighted target group; a null weight is left out.
 */
internal fun serializeWeightedTargetGroupDocument(serializer: Serializer, input: WeightedTargetGroup) {
    val TARGETGROUPIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetGroupIdentifier"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETGROUPIDENTIFIER_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The identifier is passed on unconditionally and comes first; e.g. identifier tg-1 with
        // weight 80 writes {"targetGroupIdentifier":"tg-1","weight":80}.
        field(TARGETGROUPIDENTIFIER_DESCRIPTOR, input.targetGroupIdentifier)
        input.weight?.let { field(WEIGHT_DESCRIPTOR, it) }
    }
}

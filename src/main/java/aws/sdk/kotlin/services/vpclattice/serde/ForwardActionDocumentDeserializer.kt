/*
 * Reads a ForwardAction, whose only recognised field is the targetGroups list; other fields are
 * skipped. Each list element is a nested object passed to deserializeWeightedTargetGroupDocument
 * on the same deserializer, which consumes that element and leaves the stream at the next one.
 * Elements are collected in document order, and the builder is finished with correctErrors and
 * then build.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ForwardAction
import aws.sdk.kotlin.services.vpclattice.model.WeightedTargetGroup
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeForwardActionDocument(deserializer: Deserializer): ForwardAction {
    val builder = ForwardAction.Builder()
    val TARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targetGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETGROUPS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TARGETGROUPS_DESCRIPTOR.index -> builder.targetGroups = deserializer.deserializeList(TARGETGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<WeightedTargetGroup>()
                    while (hasNextElement()) {
                        // A null element fails the whole action with DeserializationException; for
                        // example, [object, null] throws at the second element instead of yielding
                        // one group.
                        val el0 = if (nextHasValue()) { deserializeWeightedTargetGroupDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'targetGroups'.") }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

/*
 * Reads one JSON object into a TargetSummary in a single pass. Each recognized key (id, port,
 * reasonCode, status) is assigned to a builder, other keys are skipped, and the builder is
 * corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.TargetStatus
import aws.sdk.kotlin.services.vpclattice.model.TargetSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTargetSummaryDocument(deserializer: Deserializer): TargetSummary {
    val builder = TargetSummary.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val REASONCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reasonCode"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(REASONCODE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // The loop exits only when findNextFieldIndex returns null at the end of the object. A key
    // seen twice keeps its last value. Status text goes through TargetStatus.fromValue before it
    // is stored.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                REASONCODE_DESCRIPTOR.index -> builder.reasonCode = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = TargetStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Absent keys leave their properties unset, and correctErrors runs only after the whole object
    // has been consumed.
    builder.correctErrors()
    return builder.build()
}

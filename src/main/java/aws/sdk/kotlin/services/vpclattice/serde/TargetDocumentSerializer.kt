/*
 * Writes one Target as a JSON object into a serializer owned by the caller, using the same id and
 * port key names that deserializeTargetDocument reads, so the two stay in step only while both
 * descriptor lists match.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.Target
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Target as {"id": ..., "port": ...}; an unset port is left out.
 */
internal fun serializeTargetDocument(serializer: Serializer, input: Target) {
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are written in call order, so id comes before port whenever both are written.
        field(ID_DESCRIPTOR, input.id)
        input.port?.let { field(PORT_DESCRIPTOR, it) }
    }
}

/*
 * Reads one Target object from a JSON stream the caller has already positioned: descriptors name
 * the keys, a loop copies each known key's value onto a builder, and the builder is finished once
 * the object closes.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.Target
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a Target; a missing id becomes "" so that building succeeds.
 */
internal fun deserializeTargetDocument(deserializer: Deserializer): Target {
    val builder = Target.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns the index of the next key listed in OBJ_DESCRIPTOR, null
            // when the object ends, and another index for unlisted keys, whose values skipValue
            // steps over.
            when (findNextFieldIndex()) {
                // A repeated key is read each time and the last value wins, e.g.
                // {"id":"a","id":"b"} leaves id as b.
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}

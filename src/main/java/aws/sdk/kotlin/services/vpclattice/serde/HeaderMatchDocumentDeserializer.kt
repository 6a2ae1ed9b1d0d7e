/*
 * Reads one JSON object into a HeaderMatch by mapping the keys caseSensitive, name and match onto
 * a builder. The nested match object is read through deserializeHeaderMatchTypeDocument on the
 * same deserializer. Keys are taken in whatever order they arrive and unknown keys are skipped.
 * The builder is corrected and built only after the object ends.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HeaderMatch
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHeaderMatchDocument(deserializer: Deserializer): HeaderMatch {
    val builder = HeaderMatch.Builder()
    val CASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("caseSensitive"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // Building the object descriptor gives each field descriptor the index that findNextFieldIndex
    // later returns, which is how each key is matched to a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CASESENSITIVE_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                CASESENSITIVE_DESCRIPTOR.index -> builder.caseSensitive = deserializeBoolean()
                MATCH_DESCRIPTOR.index -> builder.match = deserializeHeaderMatchTypeDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null index means the object has no more keys, so the loop ends here; any other
                // unmatched index falls to skipValue, so that key and its value are read past and
                // ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

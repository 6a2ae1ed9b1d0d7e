/*
 * Reads a JSON object into an HttpMatch, filling an HttpMatch.Builder field by field as
 * deserializeStruct walks the object's keys. The three descriptors register the JSON names
 * headerMatches, method and pathMatch, and their indexes select which builder property each value
 * goes to. Header match elements and the path match are read by their own document deserializers,
 * which share this same deserializer positioned at the value. Keys that match no descriptor are
 * skipped.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HeaderMatch
import aws.sdk.kotlin.services.vpclattice.model.HttpMatch
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeHttpMatchDocument(deserializer: Deserializer): HttpMatch {
    val builder = HttpMatch.Builder()
    val HEADERMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("headerMatches"))
    val METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("method"))
    val PATHMATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pathMatch"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEADERMATCHES_DESCRIPTOR)
        field(METHOD_DESCRIPTOR)
        field(PATHMATCH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns the index of the next recognised key, or null once the object
        // has no more keys, which ends the loop; any other result means an unrecognised key, and
        // skipValue discards its value.
        loop@while (true) {
            when (findNextFieldIndex()) {
               HEADERMATCHES_DESCRIPTOR.index -> builder.headerMatches =
                    deserializer.deserializeList(HEADERMATCHES_DESCRIPTOR) {
                        val col0 = mutableListOf<HeaderMatch>()
                        // Elements are added in the order they appear, and an empty JSON array
                        // still yields an empty list rather than leaving headerMatches null.
                        while (hasNextElement()) {
                            // list elements are required to be non-null
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'headerMatches'.")
                            }
                            val el0 = deserializeHeaderMatchDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
               METHOD_DESCRIPTOR.index -> builder.method = deserializeString()
               PATHMATCH_DESCRIPTOR.index -> builder.pathMatch = deserializePathMatchDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after every key has been read and before build, so it sees the fully
    // populated builder.
    builder.correctErrors()
    return builder.build()
}

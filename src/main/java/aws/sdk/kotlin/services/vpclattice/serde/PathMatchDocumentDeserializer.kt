/*
 * Reads a PathMatch JSON object, decoding caseSensitive as a boolean and handing the nested match
 * object to the path-match-type deserializer. Unknown keys are skipped, and the loop ends when no
 * keys remain.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PathMatch
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePathMatchDocument(deserializer: Deserializer): PathMatch {
    val builder = PathMatch.Builder()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CASESENSITIVE_DESCRIPTOR.index -> {
                    builder.caseSensitive = deserializeBoolean()
                }
                MATCH_DESCRIPTOR.index -> {
                    // The nested object is read from the same deserializer, so that call must
                    // consume exactly the match value before the outer loop resumes with the next
                    // key.
                    builder.match = deserializePathMatchTypeDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If caseSensitive or match is absent from the input, that builder field is left unset.
    return builder.correctErrors()
        .build()
}

private val CASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("caseSensitive"))

private val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CASESENSITIVE_DESCRIPTOR)
    field(MATCH_DESCRIPTOR)
}

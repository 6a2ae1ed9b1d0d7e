/*
 * Writes a PathMatch as a JSON object, leaving out any field whose value is null.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PathMatch
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePathMatchDocument(serializer: Serializer, input: PathMatch) {
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested match struct is written through serializePathMatchTypeDocument. Fields are
        // written match first, then caseSensitive, which differs from the descriptor order below;
        // readers that accept keys in any order, like the deserializer, are unaffected.
        input.match?.let { field(MATCH_DESCRIPTOR, it, ::serializePathMatchTypeDocument) }
        // A null caseSensitive writes no key at all rather than false.
        input.caseSensitive?.let { field(CASESENSITIVE_DESCRIPTOR, it) }
    }
}

private val CASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("caseSensitive"))

private val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CASESENSITIVE_DESCRIPTOR)
    field(MATCH_DESCRIPTOR)
}

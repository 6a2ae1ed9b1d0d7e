/*
 * Writes a PathMatch as a JSON object with a boolean "caseSensitive" key and a nested "match"
 * object. The nested union is handed to serializePathMatchTypeDocument, which emits its single key
 * inside that object.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.PathMatch
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePathMatchDocument(serializer: Serializer, input: PathMatch) {
    val CASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("caseSensitive"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CASESENSITIVE_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, not written as JSON null, so a PathMatch with neither
        // property set serializes to an empty object {}.
        input.match?.let { field(MATCH_DESCRIPTOR, it, ::serializePathMatchTypeDocument) }
        input.caseSensitive?.let { field(CASESENSITIVE_DESCRIPTOR, it) }
    }
}

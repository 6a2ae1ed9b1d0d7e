/*
 * Writes a header match as a JSON object with up to three keys, and hands the nested match union
 * to serializeHeaderMatchTypeDocument.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HeaderMatch
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a header match; a null caseSensitive is left out.
 */
internal fun serializeHeaderMatchDocument(serializer: Serializer, input: HeaderMatch) {
    val CASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("caseSensitive"))
    val MATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("match"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CASESENSITIVE_DESCRIPTOR)
        field(MATCH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A value of false is written as false; only null is omitted.
        input.caseSensitive?.let { field(CASESENSITIVE_DESCRIPTOR, it) }
        // match and name are written without a null check. A match that is SdkUnknown makes the
        // nested serializer throw SerializationException, which aborts the enclosing body.
        field(MATCH_DESCRIPTOR, input.match, ::serializeHeaderMatchTypeDocument)
        field(NAME_DESCRIPTOR, input.name)
    }
}

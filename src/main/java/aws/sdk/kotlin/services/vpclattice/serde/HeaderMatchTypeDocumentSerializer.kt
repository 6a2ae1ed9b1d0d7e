/*
 * Writes a header match type union as a JSON object holding a single string key, chosen by the
 * input's subclass.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes exactly one member of the union, keyed "contains", "exact" or "prefix".
 */
internal fun serializeHeaderMatchTypeDocument(serializer: Serializer, input: HeaderMatchType) {
    val CONTAINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contains"))
    val EXACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exact"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINS_DESCRIPTOR)
        field(EXACT_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Exact("x") writes {"exact":"x"}. An SdkUnknown read from a response cannot be sent back:
        // it throws SerializationException instead of writing an empty object, and that aborts
        // whatever body was being built around it.
        when (input) {
            is HeaderMatchType.Contains -> field(CONTAINS_DESCRIPTOR, input.value)
            is HeaderMatchType.Exact -> field(EXACT_DESCRIPTOR, input.value)
            is HeaderMatchType.Prefix -> field(PREFIX_DESCRIPTOR, input.value)
            is HeaderMatchType.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}

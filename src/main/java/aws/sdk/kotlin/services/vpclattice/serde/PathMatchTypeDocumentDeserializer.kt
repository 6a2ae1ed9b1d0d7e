/*
 * Reads a JSON object into the PathMatchType union. An "exact" or "prefix" string member becomes
 * the matching variant, and any other member becomes SdkUnknown. An object with no members raises
 * a DeserializationException.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PathMatchType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializePathMatchTypeDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): PathMatchType {
    // Each loop pass overwrites this with the member just read, so the last member wins:
    // {"exact":"/a","prefix":"/b"} yields Prefix("/b"), and an unknown member after a known one
    // leaves SdkUnknown.
    var value: PathMatchType? = null
    val EXACT_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("exact"))
    val PREFIX_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // Marks a "__type" key as ignored, so it is not read as an unknown member.
        trait(aws.smithy.kotlin.runtime.serde.json.IgnoreKey("__type"))
        field(EXACT_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXACT_DESCRIPTOR.index -> value = PathMatchType.Exact(deserializeString())
                PREFIX_DESCRIPTOR.index -> value = PathMatchType.Prefix(deserializeString())
                null -> break@loop
                else -> {
                    // The unknown member's value must be consumed before findNextFieldIndex can
                    // move to the following key.
                    skipValue()
                    value = PathMatchType.SdkUnknown
                }
            }
        }
    }

    // Only an object with no members other than "__type" (for example {}) reaches this throw.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: PathMatchType")
}

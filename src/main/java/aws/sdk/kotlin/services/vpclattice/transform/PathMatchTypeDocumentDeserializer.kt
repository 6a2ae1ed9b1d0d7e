/*
 * Reads a PathMatchType union from a JSON object and returns Exact or Prefix depending on which
 * key is present. A loop pulls field indices until the object ends. Each recognized key overwrites
 * the result, so if an object carries several keys, the last one wins.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.PathMatchType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePathMatchTypeDocument(deserializer: Deserializer): PathMatchType {
    var result: PathMatchType? = null

    val EXACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exact"))

    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    deserializer.deserializeStruct(SdkObjectDescriptor.build {
        // The "__type" key is skipped instead of being treated as an unrecognized member.
        trait(IgnoreKey("__type"))
        field(EXACT_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                EXACT_DESCRIPTOR.index -> result = PathMatchType.Exact(deserializeString())
                PREFIX_DESCRIPTOR.index -> result = PathMatchType.Prefix(deserializeString())
                // Unrecognized keys become SdkUnknown, and their values are skipped so reading can
                // continue; for example, {"regex":"x"} yields SdkUnknown.
                null -> break@loop
                else -> result = PathMatchType.SdkUnknown.also { skipValue() }
            }
        }
    }

    // An empty object {} never assigns result, so it ends here with a DeserializationException.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: PathMatchType")

}

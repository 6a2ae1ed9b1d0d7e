/*
 * Reads a header match type union from JSON into the matching string-carrying subclass, ignoring a
 * "__type" key.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one HeaderMatchType union member; an unknown member gives SdkUnknown, and an object with
 * no member is rejected.
 */
internal fun deserializeHeaderMatchTypeDocument(deserializer: Deserializer): HeaderMatchType {
    // Stays null until some member key is read; if it is still null after the loop, the object
    // held no member.
    var value: HeaderMatchType? = null
    val CONTAINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contains"))
    val EXACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exact"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // Skips a "__type" key so it never reaches the else branch and turns the value into
        // SdkUnknown.
        trait(IgnoreKey("__type"))
        field(CONTAINS_DESCRIPTOR)
        field(EXACT_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each key overwrites value, so {"exact":"a","prefix":"b"} reads as Prefix("b"), and
            // an unknown key after a known one replaces it with SdkUnknown.
            when (findNextFieldIndex()) {
                CONTAINS_DESCRIPTOR.index -> value = HeaderMatchType.Contains(deserializeString())
                EXACT_DESCRIPTOR.index -> value = HeaderMatchType.Exact(deserializeString())
                PREFIX_DESCRIPTOR.index -> value = HeaderMatchType.Prefix(deserializeString())
                null -> break@loop
                else -> {
                    skipValue()
                    value = HeaderMatchType.SdkUnknown
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: HeaderMatchType")
}

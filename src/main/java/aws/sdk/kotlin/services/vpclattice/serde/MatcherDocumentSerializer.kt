/*
 * Writes a Matcher union as a JSON object holding the single member key for its variant.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.Matcher
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeMatcherDocument(serializer: Serializer, input: Matcher) {
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // SdkUnknown carries no value to write. A Matcher read from an unrecognised member
        // therefore cannot be sent back, and the SdkUnknown branch throws instead.
        when (input) {
            is Matcher.HttpCode -> {
                // The string is written under httpCode, the same key the deserializer reads.
                field(HTTPCODE_DESCRIPTOR, input.value)
            }
            is Matcher.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}

private val HTTPCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("httpCode"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(HTTPCODE_DESCRIPTOR)
}

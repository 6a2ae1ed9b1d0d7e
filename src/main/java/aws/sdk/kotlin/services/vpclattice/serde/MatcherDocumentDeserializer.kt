/*
 * Reads a Matcher union from a JSON object and keeps the variant named by the last member key
 * seen. The httpCode key yields HttpCode, and any other key yields SdkUnknown.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.Matcher
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeMatcherDocument(deserializer: Deserializer): Matcher {
    // This stays null only when the object holds no members at all, so {} ends in the exception
    // thrown below.
    var returnValue: Matcher? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                HTTPCODE_DESCRIPTOR.index -> {
                    // A later key overwrites this value, so {"httpCode":"200","x":1} ends as
                    // SdkUnknown.
                    returnValue = Matcher.HttpCode(deserializeString())
                }
                null -> break@loop
                // Members this client does not know become SdkUnknown
                else -> { skipValue(); returnValue = Matcher.SdkUnknown }
            }
        }
    }
    return returnValue ?: throw DeserializationException("Deserialized union value unexpectedly null: Matcher")
}

private val HTTPCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("httpCode"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    // The __type key is marked as ignored, so it does not turn the result into SdkUnknown.
    trait(IgnoreKey("__type"))
    field(HTTPCODE_DESCRIPTOR)
}

/*
 * Reads a rule match union whose only recognized member, httpMatch, is handed to
 * deserializeHttpMatchDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RuleMatch
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one RuleMatch union member; an unknown member gives SdkUnknown, and an object with no
 * member is rejected.
 */
internal fun deserializeRuleMatchDocument(deserializer: Deserializer): RuleMatch {
    // Stays null until a member key is read; a null after the loop means an empty object and
    // raises DeserializationException.
    var value: RuleMatch? = null
    val HTTPMATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("httpMatch"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(HTTPMATCH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole httpMatch object, so the loop resumes at
                // this object's next key.
                HTTPMATCH_DESCRIPTOR.index -> value = RuleMatch.HttpMatch(deserializeHttpMatchDocument(deserializer))
                null -> break@loop
                else -> {
                    skipValue()
                    // Any other key sets SdkUnknown and overwrites an HttpMatch read earlier, so
                    // the last member seen decides the result.
                    value = RuleMatch.SdkUnknown
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: RuleMatch")
}

/*
 * Reads a rule action union, handing a fixedResponse or forward member to its own document reader
 * on the same deserializer.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RuleAction
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one RuleAction union member; an unknown member gives SdkUnknown, and an object with no
 * member is rejected.
 */
internal fun deserializeRuleActionDocument(deserializer: Deserializer): RuleAction {
    // Stays null unless some member key is read, which is what triggers the
    // DeserializationException below.
    var value: RuleAction? = null
    val FIXEDRESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fixedResponse"))
    val FORWARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("forward"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(FIXEDRESPONSE_DESCRIPTOR)
        field(FORWARD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested readers consume the member's whole object, so findNextFieldIndex
                // continues at this object's next key.
                FIXEDRESPONSE_DESCRIPTOR.index -> value = RuleAction.FixedResponse(deserializeFixedResponseActionDocument(deserializer))
                FORWARD_DESCRIPTOR.index -> value = RuleAction.Forward(deserializeForwardActionDocument(deserializer))
                null -> break@loop
                else -> {
                    skipValue()
                    // Later keys overwrite earlier ones: in {"forward":{...},"x":1} the unknown
                    // key comes last, so the result is SdkUnknown, not Forward.
                    value = RuleAction.SdkUnknown
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: RuleAction")
}

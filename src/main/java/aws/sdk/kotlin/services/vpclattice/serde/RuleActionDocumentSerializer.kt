/*
 * Writes a rule action union according to its subclass, with the fixedResponse and forward
 * contents written by their document serializers.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RuleAction
import aws.sdk.kotlin.services.vpclattice.transform.serializeForwardActionDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes exactly one member of the union, keyed "fixedResponse" or "forward".
 */
internal fun serializeRuleActionDocument(serializer: Serializer, input: RuleAction) {
    val FIXEDRESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fixedResponse"))
    val FORWARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("forward"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIXEDRESPONSE_DESCRIPTOR)
        field(FORWARD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An SdkUnknown throws SerializationException. The create-rule body calls this for its
        // action, so an action read back from a response as SdkUnknown can't be reused in a create
        // request.
        when (input) {
            is RuleAction.FixedResponse -> field(FIXEDRESPONSE_DESCRIPTOR, input.value, ::serializeFixedResponseActionDocument)
            is RuleAction.Forward -> field(FORWARD_DESCRIPTOR, input.value, ::serializeForwardActionDocument)
            is RuleAction.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}

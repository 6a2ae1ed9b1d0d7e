/*
 * Writes a rule match union as an object whose single key is httpMatch, and delegates its contents
 * to serializeHttpMatchDocument.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RuleMatch
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the union's one member, keyed "httpMatch".
 */
internal fun serializeRuleMatchDocument(serializer: Serializer, input: RuleMatch) {
    val HTTPMATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("httpMatch"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HTTPMATCH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An SdkUnknown throws SerializationException. The create-rule body uses this for its
        // match, so that whole request fails rather than sending an empty match.
        when (input) {
            is RuleMatch.HttpMatch -> field(HTTPMATCH_DESCRIPTOR, input.value, ::serializeHttpMatchDocument)
            is RuleMatch.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}

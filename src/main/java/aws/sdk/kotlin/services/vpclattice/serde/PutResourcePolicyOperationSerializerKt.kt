/*
 * Writes the JSON body for PutResourcePolicy, which has a single `policy` string member.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PutResourcePolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutResourcePolicyOperationBody(context: ExecutionContext, input: PutResourcePolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call. The object descriptor must list the same field
    // descriptor that is written below, so the field and object layout agree.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    // For a policy `p`, this yields `{"policy":"p"}`. The resource ARN is not written here because
    // the serializer puts it in the URL path.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(POLICY_DESCRIPTOR, input.policy)
    }
    return serializer.toByteArray()
}

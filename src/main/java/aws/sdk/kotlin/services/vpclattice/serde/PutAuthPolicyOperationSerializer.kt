/*
 * Builds the HTTP request for PutAuthPolicy: a PUT to authpolicy/{resourceIdentifier} whose JSON
 * body carries the request's policy string, with Content-Type defaulting to application/json.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PutAuthPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutAuthPolicyOperationSerializer : HttpSerializer.NonStreaming<PutAuthPolicyRequest> {
    override fun serialize(context: ExecutionContext,input: PutAuthPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("authpolicy"))
            // The identifier is added as one segment using label encoding; for example,
            // resourceIdentifier "svc-1" gives the path /authpolicy/svc-1.
            add(PercentEncoding.SmithyLabel.encode(input.resourceIdentifier))
        }
        val payload = serializePutAuthPolicyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already on the builder and sets application/json only
        // when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
 /**
  * Only policy goes into the body, since resourceIdentifier travels in the path; the output looks
  * like {"policy":"..."}.
  */
 private fun serializePutAuthPolicyOperationBody(context: ExecutionContext, input: PutAuthPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(POLICY_DESCRIPTOR, input.policy)
    }
    return serializer.toByteArray()
}

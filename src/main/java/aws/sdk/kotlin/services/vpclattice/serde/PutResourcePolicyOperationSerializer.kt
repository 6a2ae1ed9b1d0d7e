/*
 * Builds the HTTP request for PutResourcePolicy. It is a PUT to `/resourcepolicy/{resourceArn}`,
 * with a JSON body produced by the body serializer in this package.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.PutResourcePolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutResourcePolicyOperationSerializer : HttpSerializer.NonStreaming<PutResourcePolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutResourcePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The literal segment uses path encoding and the ARN uses label encoding, each added
            // as one encoded segment. For an ARN value `a`, the path becomes `/resourcepolicy/a`.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("resourcepolicy"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }
        val payload = serializePutResourcePolicyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is only added for a non-empty body, and `setMissing` leaves any value that
        // is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

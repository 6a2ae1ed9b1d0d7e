/*
 * Builds the HTTP request that deletes an auth policy. It is a DELETE whose path is the literal
 * segment authpolicy followed by the resource identifier, with no query, header or body added.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteAuthPolicyOperationSerializer : HttpSerializer.NonStreaming<DeleteAuthPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAuthPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
            builder.url {
    path.encodedSegments {
                        add(PercentEncoding.Path.encode("authpolicy"))
                // Each segment is encoded separately, so the resource identifier "svc-1" yields
                // the path /authpolicy/svc-1.
                add(PercentEncoding.SmithyLabel.encode(input.resourceIdentifier))
        }
    }


        return builder
    }
}

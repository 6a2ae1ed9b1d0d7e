/*
 * Builds the HTTP request for GetAuthPolicy: a GET with no body, whose path is the literal segment
 * authpolicy followed by the request's resourceIdentifier.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetAuthPolicyOperationSerializer : HttpSerializer.NonStreaming<GetAuthPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: GetAuthPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("authpolicy"))
                // The identifier is encoded with Smithy label rules rather than the path rules
                // used for the literal segment above.
                add(PercentEncoding.SmithyLabel.encode(input.resourceIdentifier))
            }
        }
        return builder
    }
}

/*
 * Builds the request for reading one service: an HTTP GET whose path is "services" followed by the
 * caller's serviceIdentifier, with no body, headers or query parameters set here.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetServiceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetServiceOperationSerializer : HttpSerializer.NonStreaming<GetServiceRequest> {
    override fun serialize(context: ExecutionContext, input: GetServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("services"))
                // The identifier is escaped with SmithyLabel encoding, not Path encoding, and
                // becomes the second path segment.
                add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
            }
        }
        return builder
    }
}

/*
 * Builds the HTTP request for listing a resource's tags: a GET to the path /tags/{resourceArn},
 * with no body and no query parameters.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tags"))
            // The ARN is encoded with the label scheme and added as the segment after the literal
            // tags segment.
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }
        return builder
    }
}

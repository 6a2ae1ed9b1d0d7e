/*
 * Turns a GetTargetGroupRequest into a bodiless HTTP GET whose path has two segments: the fixed
 * "targetgroups" segment, then the request's targetGroupIdentifier. Only the method and path are
 * set; no headers, query or body are added.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetTargetGroupOperationSerializer : HttpSerializer.NonStreaming<GetTargetGroupRequest> {
    override fun serialize(context: ExecutionContext, input: GetTargetGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("targetgroups"))
                // The identifier is encoded with label rules, so its reserved characters are
                // percent-escaped and it stays within this one path segment.
                add(PercentEncoding.SmithyLabel.encode(input.targetGroupIdentifier))
            }
        }
        return builder
    }
}

/*
 * Builds the target group listing request: a GET to the fixed path /targetgroups with up to four
 * optional query parameters taken from the input.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListTargetGroupsOperationSerializer : HttpSerializer.NonStreaming<ListTargetGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListTargetGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encoded = "/targetgroups"
        // Each parameter is added only when its input field is non-null, so an input with all four
        // null adds no parameters. A maxResults of 50 is sent as "50", and targetGroupType is sent
        // as its value string.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
            input.targetGroupType?.let { add("targetGroupType", it.value) }
            input.vpcIdentifier?.let { add("vpcIdentifier", it) }
        }
        return builder
    }
}

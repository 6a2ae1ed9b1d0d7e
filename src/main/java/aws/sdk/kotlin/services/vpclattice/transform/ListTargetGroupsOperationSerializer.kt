/*
 * Builds the HTTP request for listing target groups: a GET to /targetgroups with up to four
 * optional query parameters taken from the request.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListTargetGroupsOperationSerializer : HttpSerialize<ListTargetGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListTargetGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        builder.url {
            path = "/targetgroups"
            // Each parameter is appended only when its input is non-null; for example, maxResults
            // = 10 with the other three unset gives just maxResults=10.
            parameters {
                input.maxResults?.let {
                    append("maxResults", it.toString())
                }
                input.nextToken?.let {
                    append("nextToken", it)
                }
                input.targetGroupType?.let {
                    // The enum is sent as its wire value, not its Kotlin name.
                    append("targetGroupType", it.value)
                }
                input.vpcIdentifier?.let {
                    append("vpcIdentifier", it)
                }
            }
        }

        return builder
    }
}

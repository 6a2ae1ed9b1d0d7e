/*
 * Builds the HTTP GET request for GetAuthPolicy: no body, and the resource identifier becomes a
 * URL path label.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAuthPolicyOperationSerializer : HttpSerialize<GetAuthPolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAuthPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The identifier is label-encoded before the segments are joined; for example,
            // identifier svc-1 yields the path /authpolicy/svc-1.
            path = listOf("authpolicy" ,  "${input.resourceIdentifier}".encodeLabel() ).joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}

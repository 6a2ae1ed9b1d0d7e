/*
 * Builds the DELETE request that removes an auth policy. The resource identifier is placed after
 * the fixed "authpolicy" segment, and no body or headers are added.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAuthPolicyOperationSerializer : HttpSerialize<DeleteAuthPolicyRequest> {
    @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_VARIABLE")
    override suspend fun serialize(context: ExecutionContext, input: DeleteAuthPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            val segments = mutableListOf<String>()
            segments.add("authpolicy")
            // Label encoding escapes reserved characters, so the identifier cannot split into
            // extra path segments.
            segments.add("${input.resourceIdentifier}".encodeLabel())
            // For example, resourceIdentifier "svc-1" yields the path "/authpolicy/svc-1".
            path = segments.joinToString(prefix = "/", separator = "/")
        }

        return builder
    }
}

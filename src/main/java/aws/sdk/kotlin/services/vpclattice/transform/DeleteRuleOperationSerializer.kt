/*
 * Builds the HTTP DELETE request for removing a rule that sits under a listener of a service. All
 * three identifiers go into the URL path, and the request is given no body or query parameters.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteRuleRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteRuleOperationSerializer : HttpSerialize<DeleteRuleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // Each identifier is label-encoded before joining. For example, "svc-1", "l-2" and
            // "r-3" yield "/services/svc-1/listeners/l-2/rules/r-3".
            path = listOf("services", "${input.serviceIdentifier}".encodeLabel(), "listeners", "${input.listenerIdentifier}".encodeLabel(), "rules", "${input.ruleIdentifier}".encodeLabel()).joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}

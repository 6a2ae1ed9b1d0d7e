/*
 * Builds the HTTP GET request for ListDomainVerifications: a fixed path, with optional paging
 * values added as query parameters using the label percent-encoding.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListDomainVerificationsOperationSerializer : HttpSerializer.NonStreaming<ListDomainVerificationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDomainVerificationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The path is an already-encoded literal, so no request field ever goes into it.
            path.encoded = "/domainverifications"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Each parameter is added only when set. For example, maxResults = 10 with no
                // nextToken gives /domainverifications?maxResults=10.
                if (input.maxResults?.toString() != null) {
                    add("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    add("nextToken", input.nextToken)
                }
            }
        }

        return builder
    }
}

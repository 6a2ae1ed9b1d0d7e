/*
 * Builds the HTTP GET request for ListListeners, placing the service identifier in the path and
 * optional paging values in the query string.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListListenersOperationSerializer : HttpSerializer.NonStreaming<ListListenersRequest> {
    override fun serialize(context: ExecutionContext, input: ListListenersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Literal segments use path encoding, while serviceIdentifier uses label encoding. For
            // example, identifier svc-123 with maxResults 5 gives
            // /services/svc-123/listeners?maxResults=5.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("services"))
                add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
                add(PercentEncoding.Path.encode("listeners"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // maxResults and nextToken are each added only when non-null, so an unpaged first
                // call sends no query parameters.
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

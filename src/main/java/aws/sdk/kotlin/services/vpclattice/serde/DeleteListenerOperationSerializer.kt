/*
 * Builds the HTTP DELETE request that removes a listener from a service. Both identifiers go into
 * the URL path, and no body or query parameters are set.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteListenerOperationSerializer : HttpSerializer.NonStreaming<DeleteListenerRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // For serviceIdentifier "svc-1" and listenerIdentifier "lst-2" the path becomes
        // /services/svc-1/listeners/lst-2, with each identifier label-encoded so it stays a single
        // segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("services"))
            add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
            add(PercentEncoding.Path.encode("listeners"))
            add(PercentEncoding.SmithyLabel.encode(input.listenerIdentifier))
        }
        return builder
    }
}

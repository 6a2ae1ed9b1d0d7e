/*
 * Builds the HTTP request that deletes a service: a DELETE whose path is services followed by the
 * service identifier, with no body or query set.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteServiceOperationSerializer : HttpSerializer.NonStreaming<DeleteServiceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("services"))
            // The identifier is percent-encoded with label rules as its own segment. For example,
            // svc-1 gives the path /services/svc-1.
            add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
        }
        return builder
    }
}

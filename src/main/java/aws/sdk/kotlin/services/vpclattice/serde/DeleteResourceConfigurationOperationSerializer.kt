/*
 * Builds the HTTP DELETE request for a resource configuration, with its identifier as the only
 * path label and no body.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteResourceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteResourceConfigurationOperationSerializer : HttpSerializer.NonStreaming<DeleteResourceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteResourceConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // The identifier fills a URI segment, so a null value fails here with
        // IllegalArgumentException before any path is built.
        require(input.resourceConfigurationIdentifier != null) { "resourceConfigurationIdentifier is bound to the URI and must not be null" }
        // For identifier "rcfg-1" the path is /resourceconfigurations/rcfg-1, with the literal
        // segment path-encoded and the identifier label-encoded.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("resourceconfigurations"))
            add(PercentEncoding.SmithyLabel.encode(input.resourceConfigurationIdentifier))
        }
        return builder
    }
}

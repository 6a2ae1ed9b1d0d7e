/*
 * Builds the GET request for the GetResourceConfiguration call, whose path is
 * resourceconfigurations followed by the label-encoded identifier.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetResourceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetResourceConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetResourceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetResourceConfigurationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET
            // A null identifier can't form the path, so requireNotNull stops serialization here
            // with an IllegalArgumentException carrying this message. Label encoding then escapes
            // characters such as a slash, which keeps the identifier in one segment.
            val resourceConfigurationIdentifierLabel = requireNotNull(input.resourceConfigurationIdentifier) { "resourceConfigurationIdentifier is bound to the URI and must not be null" }
            url.path.encodedSegments {
                add(PercentEncoding.Path.encode("resourceconfigurations"))
                add(PercentEncoding.SmithyLabel.encode(resourceConfigurationIdentifierLabel))
            }
        }
    }
}

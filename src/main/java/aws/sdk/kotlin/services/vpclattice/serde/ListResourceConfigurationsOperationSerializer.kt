/*
 * Builds the GET request that lists resource configurations. The path is fixed, and each request
 * filter that is not null becomes a query parameter, so unset filters are left out of the URL
 * entirely.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListResourceConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListResourceConfigurationsOperationSerializer : HttpSerializer.NonStreaming<ListResourceConfigurationsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListResourceConfigurationsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // No body is set; all input travels in the query string.
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/resourceconfigurations"

            // Values are added in decoded form and percent-encoded with the SmithyLabel scheme.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domainVerificationIdentifier?.let { add("domainVerificationIdentifier", it) }
                // maxResults is numeric, so it is converted to text; for example, 50 is sent as
                // "50".
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
                input.resourceConfigurationGroupIdentifier?.let { add("resourceConfigurationGroupIdentifier", it) }
                input.resourceGatewayIdentifier?.let { add("resourceGatewayIdentifier", it) }
            }

        }

        return builder
    }
}

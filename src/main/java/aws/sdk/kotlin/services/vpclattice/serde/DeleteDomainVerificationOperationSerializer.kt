/*
 * Builds the HTTP request that deletes a domain verification. It is a DELETE to the literal
 * segment domainverifications followed by the verification identifier, with no query, header or
 * body set.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteDomainVerificationOperationSerializer : HttpSerializer.NonStreaming<DeleteDomainVerificationRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDomainVerificationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
            // A null identifier fails here with IllegalArgumentException before any path is built,
            // because the identifier forms a path segment.
            requireNotNull(input.domainVerificationIdentifier) { "domainVerificationIdentifier is bound to the URI and must not be null" }
        builder.url {
    path.encodedSegments {
                        add(PercentEncoding.Path.encode("domainverifications"))
                // Segments are encoded one by one, so the identifier "dv-1" gives
                // /domainverifications/dv-1.
                add(PercentEncoding.SmithyLabel.encode(input.domainVerificationIdentifier))
        }
    }
        

        return builder
    }
}

/*
 * Builds the HTTP request that deletes a service network: a DELETE with no body, addressed only by
 * a path that carries the network's identifier.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceNetworkRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceNetworkOperationSerializer : HttpSerialize<DeleteServiceNetworkRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: DeleteServiceNetworkRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // The identifier is escaped as one path segment, so characters such as a slash cannot
            // add extra segments.
            val segments = listOf("servicenetworks", input.serviceNetworkIdentifier.toString().encodeLabel())
            // The prefix supplies the leading slash, so an identifier "sn-1" yields
            // "/servicenetworks/sn-1".
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}

/*
 * Turns a GetListenerRequest into an HTTP GET request whose path names the service and listener,
 * without setting a body or query.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.GetListenerRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetListenerOperationSerializer : HttpSerialize<GetListenerRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val segments = buildList {
                add("services")
                // The string template turns a null identifier into the text "null", and
                // encodeLabel percent-encodes the value so it stays one path segment.
                add("${input.serviceIdentifier}".encodeLabel())
                add("listeners")
                add("${input.listenerIdentifier}".encodeLabel())
            }
            // The prefix supplies the leading slash, so identifiers svc-1 and l-2 give the path
            // /services/svc-1/listeners/l-2.
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}

/*
 * Builds the GET request for the GetListener call, with a path of services, the service
 * identifier, listeners and the listener identifier. Fixed segments use path encoding, while the
 * two identifiers use label encoding, so a value such as a/b becomes the single segment a%2Fb
 * rather than two segments.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetListenerRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetListenerOperationSerializer : HttpSerializer.NonStreaming<GetListenerRequest> {
    override fun serialize(context: ExecutionContext, input: GetListenerRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET
            url.path.encodedSegments {
                add(PercentEncoding.Path.encode("services"))
                add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
                add(PercentEncoding.Path.encode("listeners"))
                add(PercentEncoding.SmithyLabel.encode(input.listenerIdentifier))
            }
        }
    }
}

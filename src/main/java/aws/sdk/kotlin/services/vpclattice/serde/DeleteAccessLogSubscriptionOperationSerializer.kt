/*
 * Builds the HTTP request that deletes an access log subscription. It is a DELETE whose path is
 * the literal segment accesslogsubscriptions followed by the subscription identifier, with no
 * query, header or body set.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteAccessLogSubscriptionOperationSerializer : HttpSerializer.NonStreaming<DeleteAccessLogSubscriptionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAccessLogSubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
            builder.url {
    path.encodedSegments {
                        add(PercentEncoding.Path.encode("accesslogsubscriptions"))
                // Each segment is encoded on its own, so the identifier "als-1" gives the path
                // /accesslogsubscriptions/als-1.
                add(PercentEncoding.SmithyLabel.encode(input.accessLogSubscriptionIdentifier))
        }
    }


        return builder
    }
}

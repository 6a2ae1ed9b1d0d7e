/*
 * Builds the HTTP request for RegisterTargets. It is a POST to
 * `/targetgroups/{targetGroupIdentifier}/registertargets`, with a JSON body from the body
 * serializer in this package.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class RegisterTargetsOperationSerializer : HttpSerializer.NonStreaming<RegisterTargetsRequest> {
    override fun serialize(context: ExecutionContext, input: RegisterTargetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Segments are appended in order, so the order of these calls fixes the path. For an
            // identifier `tg`, the path is `/targetgroups/tg/registertargets`.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("targetgroups"))
                // The identifier is the only user value in the path, and it is label encoded. The
                // literal segments around it use path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.targetGroupIdentifier))
                add(PercentEncoding.Path.encode("registertargets"))
            }
        }
        // The body bytes come from `serializeRegisterTargetsOperationBody`, and the identifier
        // stays in the path.
        val payload = serializeRegisterTargetsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only when the body is not Empty, and a Content-Type that is already
        // present is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

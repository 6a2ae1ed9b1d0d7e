/*
 * Builds the HTTP request for CreateRule: a POST to
 * services/{serviceIdentifier}/listeners/{listenerIdentifier}/rules whose body comes from
 * serializeCreateRuleOperationBody.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateRuleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateRuleOperationSerializer : HttpSerializer.NonStreaming<CreateRuleRequest> {
    override fun serialize(context: ExecutionContext, input: CreateRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Fixed segments use path encoding, and each identifier is label-encoded into its own
            // single segment between them.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("services"))
                add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
                add(PercentEncoding.Path.encode("listeners"))
                add(PercentEncoding.SmithyLabel.encode(input.listenerIdentifier))
                add(PercentEncoding.Path.encode("rules"))
            }
        }
        val payload = serializeCreateRuleOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when there is a body, and setMissing keeps any value already
        // set on the request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/*
 * Builds the PATCH request for UpdateRule. The service, listener and rule identifiers become path
 * segments, and the JSON body comes from serializeUpdateRuleOperationBody.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateRuleOperationSerializer : HttpSerializer.NonStreaming<UpdateRuleRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        // The path is
        // services/{serviceIdentifier}/listeners/{listenerIdentifier}/rules/{ruleIdentifier}, with
        // segments added in this order.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("services"))
            // Identifiers use the Smithy label encoding, while the fixed segments use plain path
            // encoding.
            add(PercentEncoding.SmithyLabel.encode(input.serviceIdentifier))
            add(PercentEncoding.Path.encode("listeners"))
            add(PercentEncoding.SmithyLabel.encode(input.listenerIdentifier))
            add(PercentEncoding.Path.encode("rules"))
            add(PercentEncoding.SmithyLabel.encode(input.ruleIdentifier))
        }
        val payload = serializeUpdateRuleOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-Empty body, and setMissing keeps any value already
        // present on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

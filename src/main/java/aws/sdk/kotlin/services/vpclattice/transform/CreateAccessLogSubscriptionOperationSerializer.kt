/*
 * Builds the HTTP request for CreateAccessLogSubscription: a POST to the fixed path
 * /accesslogsubscriptions whose body is the JSON that the body serializer produces from the
 * request input.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateAccessLogSubscriptionOperationSerializer : HttpSerializer.NonStreaming<CreateAccessLogSubscriptionRequest> {

    override fun serialize(context: ExecutionContext, input: CreateAccessLogSubscriptionRequest): HttpRequestBuilder { 
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/accesslogsubscriptions"
        }

        val payload = serializeCreateAccessLogSubscriptionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is added only for a non-empty body, and setMissing keeps any
        // Content-Type already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

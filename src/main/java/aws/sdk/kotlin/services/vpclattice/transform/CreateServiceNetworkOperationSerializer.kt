/*
 * Builds the HTTP request for CreateServiceNetwork as a POST to the fixed path /servicenetworks,
 * with no path or query values taken from the input. The body bytes come from
 * serializeCreateServiceNetworkOperationBody.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.CreateServiceNetworkRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateServiceNetworkOperationSerializer : HttpSerialize<CreateServiceNetworkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateServiceNetworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/servicenetworks"
        }

        val payload = serializeCreateServiceNetworkOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder and adds the JSON type only
        // when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/*
 * Builds the HTTP request for CreateTargetGroup as a POST to the fixed path /targetgroups, with a
 * JSON body produced by serializeCreateTargetGroupOperationBody from the request.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.CreateTargetGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateTargetGroupOperationSerializer : HttpSerialize<CreateTargetGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateTargetGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/targetgroups"
        }
        val payload = serializeCreateTargetGroupOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is only added when a body is present and the header has not already been
        // set, so a value set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

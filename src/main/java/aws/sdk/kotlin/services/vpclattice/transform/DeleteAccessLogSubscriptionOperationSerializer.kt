/*
 * Builds the HTTP request that deletes an access log subscription. It is a DELETE whose path is a
 * fixed collection segment followed by the request's identifier. No body or headers are set here,
 * and the returned builder is finished by the caller's request pipeline.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAccessLogSubscriptionOperationSerializer : HttpSerialize<DeleteAccessLogSubscriptionRequest> {
    @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_VARIABLE")
    override suspend fun serialize(context: ExecutionContext, input: DeleteAccessLogSubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            val segments = mutableListOf<String>()
            segments.add("accesslogsubscriptions")
            // encodeLabel escapes reserved characters, so an identifier containing "/" stays
            // inside this single segment instead of adding path levels.
            segments.add("${input.accessLogSubscriptionIdentifier}".encodeLabel())
            // For example, identifier "abc" yields the path "/accesslogsubscriptions/abc".
            path = segments.joinToString(prefix = "/", separator = "/")
        }

        return builder
    }
}

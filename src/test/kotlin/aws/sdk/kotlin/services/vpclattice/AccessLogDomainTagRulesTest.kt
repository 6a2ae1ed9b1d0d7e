/*
 * Drives the operation serializers and deserializers directly with an ExecutionContext and
 * hand-written JSON. One group compares a whole request body and URL. Another checks which values
 * required members take when the JSON leaves them out. The last checks when tags come back null or
 * fail to read.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkLogType
import aws.sdk.kotlin.services.vpclattice.model.VerificationStatus
import aws.sdk.kotlin.services.vpclattice.serde.ListDomainVerificationsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.transform.CreateAccessLogSubscriptionOperationSerializer
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The rules under CreateAccessLogSubscription, ListDomainVerifications and ListTagsForResource, below the client. */
class AccessLogDomainTagRulesTest {
    /**
     * Wraps one summary object in an items array and reads it as a 200 reply; single() fails the
     * test unless exactly one item comes back.
     */
    private fun summary(json: String) = """{"items":[$json]}""".let {
        ListDomainVerificationsOperationDeserializer().deserialize(ExecutionContext(), call(200, it), it.toByteArray()).items.single()
    }

    @Nested
    inner class CreateAccessLogSubscriptionBody {
        /**
         * A fixed token provider makes the generated clientToken predictable, so the body can be
         * compared as a whole string.
         */
        private val context = ExecutionContext().apply { attributes[IdempotencyTokenProvider.Key] = IdempotencyTokenProvider { "token-1" } }

        /**
         * Every request has resourceIdentifier and destinationArn set first; block may add members
         * or overwrite those two.
         */
        private fun send(block: CreateAccessLogSubscriptionRequest.Builder.() -> Unit) =
            CreateAccessLogSubscriptionOperationSerializer().serialize(context, CreateAccessLogSubscriptionRequest {
                resourceIdentifier = "svc-1"
                destinationArn = "arn:aws:s3:::b"
                block()
            }).build("http://h")

        @Test
        fun `an unset clientToken comes from the context's token provider, unset members stay out`() {
            val request = send {}
            // The operation's path is appended to the base given to build.
            assertEquals("http://h/accesslogsubscriptions", request.url)
            assertEquals("application/json", request.headers["Content-Type"])
            // The expected string also fixes key order, with clientToken first, and shows
            // serviceNetworkLogType and tags absent when unset.
            assertEquals("""{"clientToken":"token-1","destinationArn":"arn:aws:s3:::b","resourceIdentifier":"svc-1"}""", String(request.body.readAll()!!))
        }

        @Test
        fun `a given clientToken, log type and tags are sent as they are`() {
            val request = send { clientToken = "mine"; serviceNetworkLogType = ServiceNetworkLogType.Service; tags = mapOf("a" to "1") }
            assertEquals(
                """{"clientToken":"mine","destinationArn":"arn:aws:s3:::b","resourceIdentifier":"svc-1","serviceNetworkLogType":"SERVICE","tags":{"a":"1"}}""",
                String(request.body.readAll()!!),
            )
        }
    }

    @Nested
    inner class DomainVerificationSummaries {
        @Test
        fun `required members left out are filled in rather than failing`() {
            // Only txtMethodConfig is present, and it is empty; id, createdAt, status and the
            // nested name are all absent, so each value asserted below comes from the builder's
            // correction rather than from the JSON.
            val s = summary("""{"txtMethodConfig":{}}""")
            assertEquals("", s.id)
            assertEquals(Instant.fromEpochSeconds(0), s.createdAt)
            assertEquals(VerificationStatus.SdkUnknown("no value provided"), s.status)
            assertEquals("", s.txtMethodConfig?.name)
        }
    }

    @Nested
    inner class Tags {
        /**
         * A null body is passed as a null payload, not as an empty byte array.
         */
        private fun tags(body: String?) =
            ListTagsForResourceOperationDeserializer().deserialize(ExecutionContext(), call(200, body), body?.toByteArray()).tags

        @Test
        fun `no tags key or no body leaves tags null`() {
            assertNull(tags("{}"))
            assertNull(tags(null))
        }

        @Test
        fun `a null tag value is rejected, in a resource's tags and in a domain verification's`() {
            // A tag map with a null value fails the read with DeserializationException, whether
            // the map belongs to the reply or to a summary inside items.
            assertThrows<DeserializationException> { tags("""{"tags":{"a":null}}""") }
            assertThrows<DeserializationException> { summary("""{"id":"dv-1","tags":{"a":"1","b":null}}""") }
        }
    }
}

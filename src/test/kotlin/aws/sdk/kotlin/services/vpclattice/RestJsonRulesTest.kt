/*
 * Checks the shared restJson error, body and request rules, using ListListeners as the sample
 * operation. deserialize passes a hand-made response from the fixture's call helper straight to
 * the ListListeners deserializer. url serializes a request against a fixed base and returns the
 * built URL. No client is involved, so the class extends no fixture.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.AccessDeniedException
import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ThrottlingException
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The rules that every operation's serializer and deserializer rest on, seen through ListListeners. */
class RestJsonRulesTest {
    /**
     * The body bytes go in beside the call, and a null body gives null bytes.
     */
    private fun deserialize(status: Int, body: String?, headers: Map<String, String> = emptyMap()) =
        ListListenersOperationDeserializer().deserialize(ExecutionContext(), call(status, body, headers), body?.toByteArray())

    private fun url(request: ListListenersRequest) = ListListenersOperationSerializer().serialize(ExecutionContext(), request).build("http://h").url

    @Nested
    inner class Errors {
        @Test
        fun `the code comes from the X-Amzn-Errortype header before the body`() {
            val e = assertThrows<ThrottlingException> {
                // The header wins over the body's AccessDeniedException code. The part after the
                // colon is dropped, leaving ThrottlingException.
                deserialize(429, """{"code":"AccessDeniedException","message":"slow down"}""", mapOf("X-Amzn-Errortype" to "ThrottlingException:http://internal"))
            }
            // The message still comes from the body, even though the code came from the header.
            assertEquals("slow down", e.message)
        }

        @Test
        fun `without the header the code comes from the body's code or __type`() {
            assertThrows<AccessDeniedException> { deserialize(403, """{"code":"AccessDeniedException","message":"no"}""") }
            val e = assertThrows<ThrottlingException> {
                // __type carries a namespace before the '#', and that prefix is stripped to find
                // the code. The Retry-After header value 7 becomes retryAfterSeconds.
                deserialize(429, """{"__type":"com.amazonaws.vpclattice#ThrottlingException","message":"x"}""", mapOf("Retry-After" to "7"))
            }
            assertEquals(7, e.retryAfterSeconds)
        }

        @Test
        fun `an unknown code gives VpcLatticeException with the message`() {
            // Other matches no modeled error, so the base class is used. The exact-class check
            // rules out subclasses.
            val e = assertThrows<VpcLatticeException> { deserialize(400, """{"code":"Other","message":"odd"}""") }
            assertEquals(VpcLatticeException::class, e::class)
            assertEquals("odd", e.message)
        }

        @Test
        fun `an error body that isn't JSON gives VpcLatticeException with the status kept`() {
            // With no readable code, the parse failure becomes the cause, and the 5xx status still
            // sets ErrorType.Server.
            val e = assertThrows<VpcLatticeException> { deserialize(502, "<html>Bad Gateway</html>") }
            assertEquals(VpcLatticeException::class, e::class)
            assertTrue(e.cause is DeserializationException)
            assertEquals(aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server, e.sdkErrorMetadata.errorType)
        }
    }

    @Nested
    inner class Bodies {
        @Test
        fun `a null element in items is rejected`() {
            // items is a list of structures, so a null element fails the read instead of being
            // dropped.
            assertThrows<DeserializationException> { deserialize(200, """{"items":[{"id":"a"},null]}""") }
        }

        @Test
        fun `unknown keys are skipped, nested ones too`() {
            // The unknown extra value is an object holding arrays and objects, and the item has an
            // unknown array. Each is skipped whole, so the known id, port and nextToken beside
            // them are still read.
            val r = deserialize(200, """{"extra":{"a":[1,{"b":2}]},"items":[{"id":"l1","more":[true],"port":80}],"nextToken":"t"}""")
            assertEquals("l1", r.items.single().id)
            assertEquals(80, r.items.single().port)
            assertEquals("t", r.nextToken)
        }

        @Test
        fun `a value of the wrong type or broken JSON is rejected`() {
            // port is numeric, so the string 80 is refused. The second body stops mid-array and
            // fails as broken JSON.
            assertThrows<DeserializationException> { deserialize(200, """{"items":[{"port":"80"}]}""") }
            assertThrows<DeserializationException> { deserialize(200, """{"items":[""") }
        }
    }

    @Nested
    inner class Requests {
        @Test
        fun `maxResults and nextToken left unset stay out of the query`() {
            assertEquals("http://h/services/svc-1/listeners", url(ListListenersRequest { serviceIdentifier = "svc-1" }))
            // Set values are appended in the order maxResults, then nextToken, and the slash in
            // nextToken is percent-encoded as %2F.
            assertEquals("http://h/services/svc-1/listeners?maxResults=5&nextToken=a%2Fb", url(ListListenersRequest { serviceIdentifier = "svc-1"; maxResults = 5; nextToken = "a/b" }))
        }

        @Test
        fun `an identifier holding a slash stays one path segment`() {
            // The colons, the slash and the space are each percent-encoded, so the whole ARN fills
            // the single segment before /listeners.
            assertEquals("http://h/services/arn%3Aaws%3Asvc%2Fx%20y/listeners", url(ListListenersRequest { serviceIdentifier = "arn:aws:svc/x y" }))
        }
    }
}

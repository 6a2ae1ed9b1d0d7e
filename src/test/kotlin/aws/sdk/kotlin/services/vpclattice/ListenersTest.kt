/*
 * Checks the listener operations through the client against the fixture's seeded services. Listing
 * is paged, and reading a listener returns its default action as one of two RuleAction kinds.
 * Deleting removes a listener from later lists. Wrong services and repeated deletes give
 * ResourceNotFoundException.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerRequest
import aws.sdk.kotlin.services.vpclattice.model.GetListenerRequest
import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.RuleAction
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ListenersTest : StandInFixture() {
    @Test
    fun `ListListeners reads a service's listeners over two pages`() = runBlocking {
        val first = client.listListeners(ListListenersRequest { serviceIdentifier = CHECKOUT; maxResults = 2 })
        // With page size 2, the three CHECKOUT listeners come back as two and then one, in the
        // order asserted below.
        val second = client.listListeners(ListListenersRequest { serviceIdentifier = CHECKOUT; maxResults = 2; nextToken = first.nextToken })
        assertEquals(listOf("http-80", "https-443", "tls-8443"), (first.items + second.items).map { it.name })
        // single() also checks that the second page holds exactly one listener.
        assertEquals(ListenerProtocol.TlsPassthrough, second.items.single().protocol)
        assertEquals(8443, second.items.single().port)
        assertNull(second.nextToken)
    }

    @Test
    fun `ListListeners of a service the stand-in doesn't hold is ResourceNotFoundException`() = runBlocking {
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.listListeners(ListListenersRequest { serviceIdentifier = "svc-missing" }) }
        }
        assertEquals("Service svc-missing was not found", e.message)
        // The modeled error code is kept in sdkErrorMetadata as well as in the exception type.
        assertEquals("ResourceNotFoundException", e.sdkErrorMetadata.errorCode)
    }

    @Test
    fun `GetListener reads a listener and its default action, either kind`() = runBlocking {
        val https = client.getListener(GetListenerRequest { serviceIdentifier = CHECKOUT; listenerIdentifier = "listener-0c1d2e3f4a5b60002" })
        // The https listener forwards to two target groups weighted 80 and 20, read in that order.
        assertEquals(listOf("tg-0b1c2d3e4f5a60001" to 80, "tg-0b1c2d3e4f5a60002" to 20),
            (https.defaultAction as RuleAction.Forward).value.targetGroups.map { it.targetGroupIdentifier to it.weight })
        assertEquals(ListenerProtocol.Https, https.protocol)
        // lastUpdatedAt prints as an ISO 8601 instant in UTC.
        assertEquals("2024-03-02T09:00:00Z", https.lastUpdatedAt.toString())
        assertEquals("arn:aws:vpc-lattice:us-west-2:111122223333:service/$CHECKOUT", https.serviceArn)
        // The identifier is the https listener's ARN with its id swapped for the http one, so a
        // listener ARN is accepted as well as an id.
        val http = client.getListener(GetListenerRequest { serviceIdentifier = CHECKOUT; listenerIdentifier = https.arn!!.replace("/listener-0c1d2e3f4a5b60002", "/listener-0c1d2e3f4a5b60001") })
        assertEquals("listener-0c1d2e3f4a5b60001", http.id)
        // The http listener's default action is a fixed response with status 404 rather than a
        // forward.
        assertEquals(404, (http.defaultAction as RuleAction.FixedResponse).value.statusCode)
    }

    @Test
    fun `GetListener of another service's listener is ResourceNotFoundException`() = runBlocking {
        val e = assertThrows<ResourceNotFoundException> {
            // The listener exists under CHECKOUT, but asking for it under another service id gives
            // not found.
            runBlocking { client.getListener(GetListenerRequest { serviceIdentifier = "svc-0a1b2c3d4e5f60002"; listenerIdentifier = "listener-0c1d2e3f4a5b60001" }) }
        }
        assertEquals("Listener listener-0c1d2e3f4a5b60001 was not found", e.message)
    }

    @Test
    fun `DeleteListener removes the listener, and a second delete is ResourceNotFoundException`() = runBlocking {
        val request = DeleteListenerRequest { serviceIdentifier = "svc-0a1b2c3d4e5f60002"; listenerIdentifier = "listener-0c1d2e3f4a5b60004" }
        client.deleteListener(request)
        assertEquals(emptyList<Any>(), client.listListeners(ListListenersRequest { serviceIdentifier = "svc-0a1b2c3d4e5f60002" }).items)
        assertThrows<ResourceNotFoundException> { runBlocking { client.deleteListener(request) } }
        // Ends the lambda with Unit so the test returns Unit rather than the exception
        // assertThrows returns; JUnit only runs test methods that return void.
        Unit
    }
}

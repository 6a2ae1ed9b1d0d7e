package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ListenersTest : StandInFixture() {
    @Test
    fun `ListListeners reads a service's listeners over two pages`() = runBlocking {
        val first = client.listListeners(ListListenersRequest { serviceIdentifier = CHECKOUT; maxResults = 2 })
        val second = client.listListeners(ListListenersRequest { serviceIdentifier = CHECKOUT; maxResults = 2; nextToken = first.nextToken })
        assertEquals(listOf("http-80", "https-443", "tls-8443"), (first.items + second.items).map { it.name })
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
        assertEquals("ResourceNotFoundException", e.sdkErrorMetadata.errorCode)
    }
}

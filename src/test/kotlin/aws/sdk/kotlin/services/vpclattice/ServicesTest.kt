/*
 * Tests GetService and DeleteService through the fixture's client against services it already
 * holds. It then reads hand-made GetService and DeleteService responses straight through their
 * deserializers. CHECKOUT is only read, while the service at inventoryArn is deleted and then
 * looked up again.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.AuthType
import aws.sdk.kotlin.services.vpclattice.model.ConflictException
import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceRequest
import aws.sdk.kotlin.services.vpclattice.model.GetServiceRequest
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.ServiceStatus
import aws.sdk.kotlin.services.vpclattice.serde.DeleteServiceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetServiceOperationDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ServicesTest : StandInFixture() {
    /**
     * The full ARN of the service that reads back as inventory. DeleteService and GetService are
     * both given this ARN, not an id.
     */
    private val inventoryArn = "arn:aws:vpc-lattice:us-west-2:111122223333:service/svc-0a1b2c3d4e5f60002"

    @Test
    fun `GetService reads a service with its DNS entry`() = runBlocking {
        // Every field checked here comes from data the service already holds, since this file
        // never creates a service.
        val checkout = client.getService(GetServiceRequest { serviceIdentifier = CHECKOUT })
        assertEquals("checkout", checkout.name)
        assertEquals(ServiceStatus.Active, checkout.status)
        assertEquals(AuthType.None, checkout.authType)
        assertEquals(Instant.fromIso8601("2024-03-01T10:00:00Z"), checkout.createdAt)
        assertEquals("Z09127221KTH2CFUOHIZH", checkout.dnsEntry?.hostedZoneId)
        assertEquals("checkout-0a1b2c3d4e5f60001.7d67968.vpc-lattice-svcs.us-west-2.on.aws", checkout.dnsEntry?.domainName)
    }

    // The only test that touches inventory: it deletes it.
    @Test
    fun `DeleteService leaves the service deleting, after which GetService doesn't find it`() = runBlocking {
        val deleted = client.deleteService(DeleteServiceRequest { serviceIdentifier = inventoryArn })
        // DeleteService answers with the service still present and in DeleteInProgress, yet the
        // next GetService already fails to find it.
        assertEquals(ServiceStatus.DeleteInProgress, deleted.status)
        assertEquals("inventory", deleted.name)
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.getService(GetServiceRequest { serviceIdentifier = inventoryArn }) }
        }
        // The message echoes the ARN exactly as it was sent.
        assertEquals("Service $inventoryArn was not found", e.message)
    }

    @Test
    fun `DeleteService of a service the stand-in doesn't hold is ResourceNotFoundException`() {
        // svc-missing is an id the service doesn't hold.
        assertThrows<ResourceNotFoundException> { runBlocking { client.deleteService(DeleteServiceRequest { serviceIdentifier = "svc-missing" }) } }
    }

    @Test
    fun `a request without its identifier is refused before it is sent`() {
        // The builder itself refuses a request with no serviceIdentifier, so no client call is
        // made at all.
        assertThrows<IllegalArgumentException> { GetServiceRequest { } }
    }

    @Nested
    inner class Responses {
        @Test
        fun `a status or auth type the client doesn't know is kept as SdkUnknown`() {
            // OIDC and SUSPENDED are unknown values. dnsEntry also holds an unknown numeric zone
            // key, which is skipped while domainName is still read.
            val body = """{"authType":"OIDC","status":"SUSPENDED","dnsEntry":{"domainName":"a.b","zone":1}}"""
            val r = GetServiceOperationDeserializer().deserialize(ExecutionContext(), call(200, body), body.toByteArray())
            assertEquals(AuthType.SdkUnknown("OIDC"), r.authType)
            assertEquals(ServiceStatus.SdkUnknown("SUSPENDED"), r.status)
            assertEquals("a.b", r.dnsEntry?.domainName)
        }

        @Test
        fun `DeleteService maps a 409 to ConflictException`() {
            // resourceId and resourceType ride in the body beside message. The test checks that
            // resourceId reaches the exception's field.
            val body = """{"message":"associated","resourceId":"svc-1","resourceType":"SERVICE"}"""
            val e = assertThrows<ConflictException> {
                // The header names ConflictException, which DeleteServiceOperationDeserializer
                // maps to its typed exception, with the fields read from the body.
                DeleteServiceOperationDeserializer().deserialize(ExecutionContext(), call(409, body, mapOf("X-Amzn-Errortype" to "ConflictException")), body.toByteArray())
            }
            assertEquals("svc-1", e.resourceId)
            assertEquals("associated", e.message)
        }
    }
}

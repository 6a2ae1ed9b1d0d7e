/*
 * Tests the resource-configuration operations through the fixture's client, then checks the create
 * serializer's client-token handling and how the get deserializer reads unknown union members and
 * enum values. request builds one default SINGLE, IP-based configuration on GATEWAY_1, and each
 * test can override it through a builder block that runs last. create sends that request and
 * returns the response, whose id or ARN later calls use to find the configuration. The ClientToken
 * and Definitions classes skip the client. The first serializes straight to a byte body with an
 * IdempotencyTokenProvider placed in the context, and the second deserializes hand-written 200
 * bodies.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.ConflictException
import aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.GetResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.IpResource
import aws.sdk.kotlin.services.vpclattice.model.ListResourceConfigurationsRequest
import aws.sdk.kotlin.services.vpclattice.model.ProtocolType
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationStatus
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationType
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.VerificationStatus
import aws.sdk.kotlin.services.vpclattice.serde.CreateResourceConfigurationOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetResourceConfigurationOperationDeserializer
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Gateway ids that the service holds: creates on either succeed, whereas an unknown gateway id
 * gives ResourceNotFoundException. Being top-level and public, they are visible to the whole
 * package.
 */
const val GATEWAY_1 = "rgw-0b1c2d3e4f5a60001"
const val GATEWAY_2 = "rgw-0b1c2d3e4f5a60002"

class ResourceConfigurationsTest : StandInFixture() {
    /**
     * block runs after the defaults, so a caller can replace or clear any of them. The GROUP test
     * clears the definition this way, and the CHILD test clears the gateway.
     */
    private fun request(name: String, gateway: String = GATEWAY_1, block: CreateResourceConfigurationRequest.Builder.() -> Unit = {}) =
        CreateResourceConfigurationRequest {
            this.name = name
            type = ResourceConfigurationType.Single
            resourceGatewayIdentifier = gateway
            resourceConfigurationDefinition = ResourceConfigurationDefinition.IpResource(IpResource { ipAddress = "10.0.0.5" })
            // Port ranges are strings, so a single port and a dash-separated range travel the same
            // way and are read back unchanged.
            portRanges = listOf("80", "8000-8100")
            block()
        }

    private suspend fun create(name: String, gateway: String = GATEWAY_1, block: CreateResourceConfigurationRequest.Builder.() -> Unit = {}) =
        client.createResourceConfiguration(request(name, gateway, block))

    @Test
    fun `CreateResourceConfiguration makes a SINGLE configuration on a gateway`() = runBlocking {
        val r = create("orders-db") { tags = mapOf("team" to "orders", "env" to "test") }
        assertEquals(ResourceConfigurationStatus.Active, r.status)
        assertEquals(ResourceConfigurationType.Single, r.type)
        // The request never sets protocol, so the Tcp value is filled in by the called side.
        assertEquals(ProtocolType.Tcp, r.protocol)
        assertEquals(GATEWAY_1, r.resourceGatewayId)
        assertEquals(listOf("80", "8000-8100"), r.portRanges)
        assertEquals("10.0.0.5", r.resourceConfigurationDefinition?.asIpResource()?.ipAddress)
        // The ARN ends with the returned id, which ties the two identifiers together.
        assertTrue(r.arn!!.endsWith(":resourceconfiguration/${r.id}"))
    }

    @Test
    fun `GetResourceConfiguration by ARN gives what was created`() = runBlocking {
        val created = create("reports-db")
        // The lookup is by ARN rather than id, so either identifier form resolves to the same
        // configuration.
        val r = client.getResourceConfiguration(GetResourceConfigurationRequest { resourceConfigurationIdentifier = created.arn })
        assertEquals(created.id, r.id)
        assertEquals("reports-db", r.name)
        assertEquals(created.createdAt, r.createdAt)
        // The configuration was never updated, so lastUpdatedAt equals createdAt.
        assertEquals(r.createdAt, r.lastUpdatedAt)
        assertEquals(false, r.amazonManaged)
        assertEquals("10.0.0.5", r.resourceConfigurationDefinition?.asIpResource()?.ipAddress)
    }

    @Test
    fun `ListResourceConfigurations pages through one gateway's configurations`() = runBlocking {
        // Three configurations on GATEWAY_2 with maxResults 2 give a first page of two and a
        // second page of one. Comparing exactly with ids means GATEWAY_2 holds nothing else when
        // this runs and the pages keep creation order.
        val ids = listOf("analytics-1", "analytics-2", "analytics-3").map { create(it, GATEWAY_2).id }
        val first = client.listResourceConfigurations(ListResourceConfigurationsRequest { resourceGatewayIdentifier = GATEWAY_2; maxResults = 2 })
        val second = client.listResourceConfigurations(
            ListResourceConfigurationsRequest { resourceGatewayIdentifier = GATEWAY_2; maxResults = 2; nextToken = first.nextToken },
        )
        val items = first.items + second.items
        assertEquals(ids, items.map { it.id })
        assertTrue(items.all { it.resourceGatewayId == GATEWAY_2 && it.type == ResourceConfigurationType.Single && it.createdAt != null })
        // A null nextToken marks the second page as the last.
        assertNull(second.nextToken)
    }

    @Test
    fun `DeleteResourceConfiguration removes it`() = runBlocking {
        val id = create("short-lived").id
        // The delete uses the plain id. The get below uses the same id, so its not-found message
        // shows the id.
        client.deleteResourceConfiguration(DeleteResourceConfigurationRequest { resourceConfigurationIdentifier = id })
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.getResourceConfiguration(GetResourceConfigurationRequest { resourceConfigurationIdentifier = id }) }
        }
        assertEquals("Resource configuration $id was not found", e.message)
    }

    @Test
    fun `DeleteResourceConfiguration without an identifier fails before anything is sent`() {
        // The message names the URI binding: the identifier fills a path segment, so a null one is
        // refused on the client with IllegalArgumentException instead of being sent.
        val e = assertThrows<IllegalArgumentException> {
            runBlocking { client.deleteResourceConfiguration(DeleteResourceConfigurationRequest { }) }
        }
        assertEquals("resourceConfigurationIdentifier is bound to the URI and must not be null", e.message)
    }

    @Nested
    inner class Errors {
        @Test
        fun `creating a name already in use is ConflictException`() = runBlocking {
            create("dup-name")
            // Names must be unique. A second, identical create is refused, and the message shows
            // the name.
            val e = assertThrows<ConflictException> { runBlocking { create("dup-name") } }
            assertEquals("Resource configuration dup-name already exists", e.message)
        }

        @Test
        fun `creating on a gateway the service doesn't hold is ResourceNotFoundException`() {
            // rgw-missing is not a gateway the service holds.
            assertThrows<ResourceNotFoundException> { runBlocking { create("no-gateway", "rgw-missing") } }
        }

        @Test
        fun `deleting a GROUP that still holds a CHILD is ConflictException`() = runBlocking {
            // A GROUP takes no definition, so the default IP definition is cleared. The gateway
            // stays GATEWAY_1 from the defaults.
            val group = create("group-1") { type = ResourceConfigurationType.Group; resourceConfigurationDefinition = null }
            // The CHILD names no gateway and points at its group by ARN.
            val child = create("child-1") {
                type = ResourceConfigurationType.Child
                resourceGatewayIdentifier = null
                resourceConfigurationGroupIdentifier = group.arn
            }
            // The child reports its group by id, although it was linked by ARN, and it takes on
            // the group's gateway.
            assertEquals(group.id, child.resourceConfigurationGroupId)
            assertEquals(GATEWAY_1, child.resourceGatewayId)
            // Deleting the group while the child still points at it is refused. The child is never
            // deleted, so the group stays too.
            assertThrows<ConflictException> {
                runBlocking { client.deleteResourceConfiguration(DeleteResourceConfigurationRequest { resourceConfigurationIdentifier = group.id }) }
            }
            Unit
        }
    }

    @Nested
    inner class ClientToken {
        /**
         * Serializes the default request, named x-name, with the given provider placed under
         * IdempotencyTokenProvider.Key, and returns the body as text. The cast fails unless the
         * serializer produced a byte body.
         */
        private fun body(provider: IdempotencyTokenProvider, block: CreateResourceConfigurationRequest.Builder.() -> Unit = {}): String {
            val context = ExecutionContext().apply { attributes[IdempotencyTokenProvider.Key] = provider }
            val built = CreateResourceConfigurationOperationSerializer().serialize(context, request("x-name", block = block))
            return String((built.body as HttpBody.Bytes).bytes)
        }

        @Test
        fun `a request without clientToken takes one from the context's provider`() {
            // The lambda becomes an IdempotencyTokenProvider. Because clientToken is unset, the
            // provider's token-1 appears in the body.
            assertTrue(body({ "token-1" }).contains(""""clientToken":"token-1""""))
        }

        @Test
        fun `a given clientToken is sent as it is and the provider isn't asked`() {
            // The provider throws if it is called, so the test also proves it is not consulted
            // when clientToken is set to mine.
            assertTrue(body({ error("asked") }) { clientToken = "mine" }.contains(""""clientToken":"mine""""))
        }
    }

    @Nested
    inner class Definitions {
        /**
         * Every case here is a 200 body read directly by the get deserializer.
         */
        private fun get(body: String) =
            GetResourceConfigurationOperationDeserializer().deserialize(ExecutionContext(), call(200, body), body.toByteArray())

        @Test
        fun `a definition member or enum value the client doesn't know reads as SdkUnknown`() {
            // dnsResource is not a member of this client's definition union, so the whole union
            // reads as the SdkUnknown object. FUTURE is kept as text in SdkUnknown, while the
            // known VERIFIED still maps, so an unknown neighbor doesn't spoil the read.
            val r = get("""{"resourceConfigurationDefinition":{"dnsResource":{"domainName":"db.example.com"}},"type":"FUTURE","domainVerificationStatus":"VERIFIED"}""")
            assertEquals(ResourceConfigurationDefinition.SdkUnknown, r.resourceConfigurationDefinition)
            assertEquals(ResourceConfigurationType.SdkUnknown("FUTURE"), r.type)
            assertEquals(VerificationStatus.Verified, r.domainVerificationStatus)
        }

        @Test
        fun `a definition with no member is rejected`() {
            // An empty object names no member at all, and that is an error rather than SdkUnknown.
            assertThrows<DeserializationException> { get("""{"resourceConfigurationDefinition":{}}""") }
        }
    }
}

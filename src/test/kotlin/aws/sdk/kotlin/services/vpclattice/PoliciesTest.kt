/*
 * Tests the auth-policy and resource-policy operations through the client inherited from
 * StandInFixture, then checks the four policy operation deserializers on their own. The end-to-end
 * tests use the client, standIn and the CHECKOUT, INVENTORY and RETAIL_ARN identifiers from the
 * fixture. No read operation is used for resource policies, so those results are checked in
 * standIn's store. The nested Deserializers class skips the client and sends each deserializer a
 * response built by call(status, body, headers), with the body bytes passed alongside. That way
 * error-code mapping and body parsing are tested without a request.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.AuthPolicyState
import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.PutAuthPolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.PutResourcePolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.ThrottlingException
import aws.sdk.kotlin.services.vpclattice.model.ValidationException
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAuthPolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetAuthPolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.PutAuthPolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.PutResourcePolicyOperationDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PoliciesTest : StandInFixture() {
    /**
     * Builds a one-statement allow policy in which only the action varies, so policies with
     * different actions can be told apart after a replace. The JSON is a plain string template
     * with no escaping, so the action must not contain a double quote.
     */
    private fun policy(action: String) = """{"Version":"2012-10-17","Statement":[{"Effect":"Allow","Principal":"*","Action":"$action","Resource":"*"}]}"""

    @Test
    fun `PutAuthPolicy sets a policy that GetAuthPolicy reads back, its state following the resource's auth type`() = runBlocking {
        // CHECKOUT's policy comes back Inactive right from the put. ServicesTest reads CHECKOUT's
        // authType as None, while the retail resource below reads Active, so the state depends on
        // the resource and not on the policy text.
        val put = client.putAuthPolicy(PutAuthPolicyRequest { resourceIdentifier = CHECKOUT; policy = policy("vpc-lattice-svcs:Invoke") })
        assertEquals(AuthPolicyState.Inactive, put.state)
        // Two puts go to the same resource. The second replaces the first, and its response
        // already carries policy b.
        client.putAuthPolicy(PutAuthPolicyRequest { resourceIdentifier = RETAIL_ARN; policy = policy("a") })
        val replaced = client.putAuthPolicy(PutAuthPolicyRequest { resourceIdentifier = RETAIL_ARN; policy = policy("b") })
        assertEquals(policy("b"), replaced.policy)
        val checkout = client.getAuthPolicy(GetAuthPolicyRequest { resourceIdentifier = CHECKOUT })
        // The retail resource is read back by its sn- id, although it was written through
        // RETAIL_ARN, so both identifiers must resolve to the same stored policy.
        val retail = client.getAuthPolicy(GetAuthPolicyRequest { resourceIdentifier = "sn-0e1f2a3b4c5d60001" })
        assertEquals(policy("vpc-lattice-svcs:Invoke"), checkout.policy)
        assertEquals(AuthPolicyState.Inactive, checkout.state)
        assertEquals(policy("b"), retail.policy)
        assertEquals(AuthPolicyState.Active, retail.state)
        // Only the order of the two instants is asserted. That holds whether or not the replace
        // moved lastUpdatedAt.
        assertTrue(retail.createdAt!!.value <= retail.lastUpdatedAt!!.value)
    }

    @Test
    fun `PutAuthPolicy with a policy that isn't a JSON document is ValidationException`() = runBlocking {
        // The inner runBlocking is needed because assertThrows takes a plain, non-suspending
        // lambda.
        val e = assertThrows<ValidationException> {
            runBlocking { client.putAuthPolicy(PutAuthPolicyRequest { resourceIdentifier = INVENTORY; policy = "allow all" }) }
        }
        // ValidationException is a service error, so the text that isn't JSON gets past the
        // request builder and is refused only once the call is made.
        assertEquals("policy must be a JSON policy document", e.message)
        // Leaving policy out, by contrast, fails in the builder itself with
        // IllegalArgumentException, before the client is involved.
        assertThrows<IllegalArgumentException> { PutAuthPolicyRequest { resourceIdentifier = INVENTORY } }
        // runBlocking returns its lambda's last value. Ending on Unit gives the test method the
        // void return type JUnit needs; otherwise it would return the exception from assertThrows.
        Unit
    }

    @Test
    fun `DeleteAuthPolicy removes the policy, after which GetAuthPolicy is ResourceNotFoundException`() = runBlocking {
        client.putAuthPolicy(PutAuthPolicyRequest { resourceIdentifier = INVENTORY; policy = policy("x") })
        client.deleteAuthPolicy(DeleteAuthPolicyRequest { resourceIdentifier = INVENTORY })
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.getAuthPolicy(GetAuthPolicyRequest { resourceIdentifier = INVENTORY }) }
        }
        // The request used the bare INVENTORY id, yet the message names the full service ARN, so
        // the called side expands ids to ARNs before reporting.
        assertEquals("Auth policy of arn:aws:vpc-lattice:us-west-2:111122223333:service/$INVENTORY was not found", e.message)
        // Deleting the policy of a resource the service doesn't hold is an error, not a silent
        // no-op.
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.deleteAuthPolicy(DeleteAuthPolicyRequest { resourceIdentifier = "svc-missing" }) }
        }
        Unit
    }

    @Test
    fun `PutResourcePolicy attaches a policy to each resource named by its ARN`() = runBlocking {
        // PutResourcePolicy takes an ARN, so CHECKOUT's ARN is built here. The last test shows
        // that the bare id is refused.
        val checkoutArn = "arn:aws:vpc-lattice:us-west-2:111122223333:service/$CHECKOUT"
        client.putResourcePolicy(PutResourcePolicyRequest { resourceArn = checkoutArn; policy = policy("vpc-lattice:CreateServiceNetworkServiceAssociation") })
        client.putResourcePolicy(PutResourcePolicyRequest { resourceArn = RETAIL_ARN; policy = policy("a") })
        client.putResourcePolicy(PutResourcePolicyRequest { resourceArn = RETAIL_ARN; policy = policy("b") })
        // The rows are read straight from standIn's store. associate keys them by resourceArn, and
        // when a key repeats, the later row wins.
        val held = standIn.store.all("resourcePolicies").associate { it["resourceArn"].asText() to it["policy"].asText() }
        assertEquals(mapOf(checkoutArn to policy("vpc-lattice:CreateServiceNetworkServiceAssociation"), RETAIL_ARN to policy("b")), held)
    }

    @Test
    fun `PutResourcePolicy given an id rather than an ARN is ResourceNotFoundException`() = runBlocking {
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.putResourcePolicy(PutResourcePolicyRequest { resourceArn = CHECKOUT; policy = policy("x") }) }
        }
        // The message echoes the identifier as it was given, with no ARN expansion, unlike the
        // auth-policy not-found message above.
        assertEquals("Resource $CHECKOUT was not found", e.message)
    }

    @Nested
    inner class Deserializers {
        /**
         * All four policy operations are run through the same error cases in the loop below.
         */
        private val all = listOf(GetAuthPolicyOperationDeserializer(), PutAuthPolicyOperationDeserializer(), DeleteAuthPolicyOperationDeserializer(), PutResourcePolicyOperationDeserializer())
        /**
         * Calls a deserializer directly with a fresh ExecutionContext and an HttpCall from the
         * fixture's call helper. A null body becomes null bytes, which the PutAuthPolicy test
         * below relies on.
         */
        private fun <T> deserialize(d: HttpDeserializer.NonStreaming<T>, status: Int, body: String?, headers: Map<String, String> = emptyMap()) =
            d.deserialize(ExecutionContext(), call(status, body, headers), body?.toByteArray())

        @Test
        fun `each operation maps a modeled code, an unknown code and an unreadable body`() {
            for (d in all) {
                // A 429 whose X-Amzn-Errortype header names a modeled error gives the typed
                // ThrottlingException, carrying the body's message.
                val t = assertThrows<ThrottlingException> { deserialize(d, 429, """{"message":"slow"}""", mapOf("X-Amzn-Errortype" to "ThrottlingException")) }
                assertEquals("slow", t.message)
                // ConflictException is named only in the body and is not among these operations'
                // errors. The result is therefore the base VpcLatticeException, still carrying the
                // body's message.
                val u = assertThrows<VpcLatticeException> { deserialize(d, 409, """{"code":"ConflictException","message":"busy"}""") }
                // Comparing class-and-message pairs checks the exact class. assertThrows alone
                // also accepts subclasses.
                assertEquals(VpcLatticeException::class to "busy", u::class to u.message)
                // A body that isn't JSON yields no code, so the base exception is raised with the
                // parse failure kept as its cause.
                val b = assertThrows<VpcLatticeException> { deserialize(d, 500, "oops") }
                assertTrue(b.cause is DeserializationException)
            }
        }

        @Test
        fun `GetAuthPolicy reads ISO-8601 times and keeps a state it doesn't know`() {
            // PENDING is not an AuthPolicyState this client knows. It is kept as SdkUnknown
            // holding the raw text instead of failing the read.
            val r = deserialize(GetAuthPolicyOperationDeserializer(), 200, """{"createdAt":"2024-05-01T12:00:00Z","state":"PENDING"}""")
            assertEquals(Instant.fromIso8601("2024-05-01T12:00:00Z"), r.createdAt)
            assertEquals(AuthPolicyState.SdkUnknown("PENDING"), r.state)
        }

        @Test
        fun `PutAuthPolicy with no body leaves policy and state unset`() {
            // With no body at all, the 200 response still deserializes, and the body-bound members
            // stay null.
            val r = deserialize(PutAuthPolicyOperationDeserializer(), 200, null)
            assertNull(r.policy)
            assertNull(r.state)
        }
    }
}

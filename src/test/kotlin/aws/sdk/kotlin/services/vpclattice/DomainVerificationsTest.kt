/*
 * Checks paging, fields and deletion of the fixture's two seeded domain verifications through the
 * client. The list test reads one item per page and joins the pages. The delete tests remove both
 * verifications, one by id and one by ARN, and check what follows.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationRequest
import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsRequest
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.ValidationException
import aws.sdk.kotlin.services.vpclattice.model.VerificationStatus
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Ids of the two seeded verifications; DV_CHECKOUT is listed first.
 */
private const val DV_CHECKOUT = "dv-0d1e2f3a4b5c60001"
private const val DV_INVENTORY = "dv-0d1e2f3a4b5c60002"

class DomainVerificationsTest : StandInFixture() {
    @Test
    fun `ListDomainVerifications reads both seeded verifications over two pages`() = runBlocking {
        val first = client.listDomainVerifications(ListDomainVerificationsRequest { maxResults = 1 })
        // The nextToken from the first page is passed back unchanged to fetch the second.
        val second = client.listDomainVerifications(ListDomainVerificationsRequest { maxResults = 1; nextToken = first.nextToken })
        // Destructuring takes the first two items and throws if fewer came back; the order is
        // checkout, then inventory.
        val (verified, pending) = first.items + second.items
        assertEquals(listOf("checkout.example.com", "inventory.example.com"), listOf(verified.domainName, pending.domainName))
        assertEquals(VerificationStatus.Verified, verified.status)
        assertEquals(Instant.fromIso8601("2024-04-01T12:30:00Z"), verified.lastVerifiedTime)
        assertEquals("_lattice-verify.checkout.example.com", verified.txtMethodConfig?.name)
        assertEquals("vpcl-3f9a1c", verified.txtMethodConfig?.value)
        assertEquals(mapOf("team" to "payments"), verified.tags)
        assertEquals(VerificationStatus.Pending, pending.status)
        // The pending verification has no lastVerifiedTime and no tags, and both read as null.
        assertNull(pending.lastVerifiedTime)
        assertNull(pending.tags)
        assertNull(second.nextToken)
    }

    @Test
    fun `ListDomainVerifications with maxResults out of range is ValidationException`() = runBlocking {
        // maxResults 0 is below the allowed 1 to 100 and is refused with ValidationException.
        val e = assertThrows<ValidationException> { runBlocking { client.listDomainVerifications(ListDomainVerificationsRequest { maxResults = 0 }) } }
        assertEquals("maxResults must be between 1 and 100", e.message)
    }
}

class DeleteDomainVerificationTest : StandInFixture() {
    @Test
    fun `DeleteDomainVerification deletes by id and by ARN, then they are not found`() = runBlocking {
        client.deleteDomainVerification(DeleteDomainVerificationRequest { domainVerificationIdentifier = DV_CHECKOUT })
        client.deleteDomainVerification(DeleteDomainVerificationRequest {
            domainVerificationIdentifier = "arn:aws:vpc-lattice:us-west-2:111122223333:domainverification/$DV_INVENTORY"
        })
        // With both deleted, an unfiltered list returns an empty items list.
        assertEquals(emptyList<Any>(), client.listDomainVerifications(ListDomainVerificationsRequest {}).items)
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.deleteDomainVerification(DeleteDomainVerificationRequest { domainVerificationIdentifier = DV_CHECKOUT }) }
        }
        // The message quotes the identifier as it was sent.
        assertEquals("Domain verification $DV_CHECKOUT was not found", e.message)
    }

    @Test
    fun `DeleteDomainVerification without an identifier is refused before sending`() = runBlocking {
        // With no identifier the request fails with IllegalArgumentException before any call,
        // since the member is part of the URI path.
        val e = assertThrows<IllegalArgumentException> { runBlocking { client.deleteDomainVerification(DeleteDomainVerificationRequest {}) } }
        assertEquals("domainVerificationIdentifier is bound to the URI and must not be null", e.message)
    }
}

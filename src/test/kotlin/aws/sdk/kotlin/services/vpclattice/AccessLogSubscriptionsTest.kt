/*
 * Runs the access log subscription and tag operations through the client against the fixture's
 * seeded resources. Each test builds requests with the model DSL and calls the client inside
 * runBlocking. It then checks either the reply or the modeled exception and its message. TagsTest
 * shares the fixture and checks ListTagsForResource alone.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.ConflictException
import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkLogType
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AccessLogSubscriptionsTest : StandInFixture() {
    /**
     * tags defaults to null, so no tags key is sent unless one is given.
     */
    private suspend fun create(resource: String, destination: String, tags: Map<String, String>? = null) =
        client.createAccessLogSubscription(CreateAccessLogSubscriptionRequest {
            resourceIdentifier = resource
            destinationArn = destination
            this.tags = tags
        })

    @Test
    fun `CreateAccessLogSubscription subscribes a service by id and a service network by ARN`() = runBlocking {
        // The service is named by its id and the network by its ARN; both forms are accepted as
        // resourceIdentifier.
        val onService = create(CHECKOUT, "arn:aws:s3:::checkout-logs", mapOf("team" to "payments"))
        val onNetwork = client.createAccessLogSubscription(CreateAccessLogSubscriptionRequest {
            resourceIdentifier = RETAIL_ARN
            destinationArn = "arn:aws:logs:us-west-2:111122223333:log-group:retail"
            serviceNetworkLogType = ServiceNetworkLogType.Resource
        })
        assertEquals(CHECKOUT, onService.resourceId)
        assertEquals("arn:aws:s3:::checkout-logs", onService.destinationArn)
        // The ARN is expected to end in the generated id, e.g. an id als-1 gives an ARN ending in
        // accesslogsubscription/als-1.
        assertTrue(onService.id.startsWith("als-"))
        assertEquals("arn:aws:vpc-lattice:us-west-2:111122223333:accesslogsubscription/${onService.id}", onService.arn)
        assertEquals(RETAIL_ARN, onNetwork.resourceArn)
        // Given only the network's ARN, the reply still carries its id.
        assertEquals("sn-0e1f2a3b4c5d60001", onNetwork.resourceId)
        // Tags passed at creation can be read afterwards by the subscription's ARN.
        assertEquals(mapOf("team" to "payments"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = onService.arn }).tags)
    }

    @Test
    fun `CreateAccessLogSubscription for a resource the stand-in doesn't hold is ResourceNotFoundException`() = runBlocking {
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
        // inside it.
        val e = assertThrows<ResourceNotFoundException> { runBlocking { create("svc-missing", "arn:aws:s3:::b") } }
        assertEquals("Resource svc-missing was not found", e.message)
    }

    @Test
    fun `a second subscription to the same kind of destination is ConflictException`() = runBlocking {
        create(INVENTORY, "arn:aws:logs:us-west-2:111122223333:log-group:a")
        // Both destinations are logs ARNs that differ only in log group name, and the second is
        // still refused; the message names the destination kind, logs.
        val e = assertThrows<ConflictException> { runBlocking { create(INVENTORY, "arn:aws:logs:us-west-2:111122223333:log-group:b") } }
        assertEquals("$INVENTORY already has an access log subscription to logs", e.message)
    }

    @Test
    fun `DeleteAccessLogSubscription deletes it once, then it is not found`() = runBlocking {
        val created = create(INVENTORY, "arn:aws:firehose:us-west-2:111122223333:deliverystream/inv")
        val delete = DeleteAccessLogSubscriptionRequest { accessLogSubscriptionIdentifier = created.arn }
        client.deleteAccessLogSubscription(delete)
        // The same request is sent twice; the second fails, and its message quotes the ARN as
        // given.
        val e = assertThrows<ResourceNotFoundException> { runBlocking { client.deleteAccessLogSubscription(delete) } }
        assertEquals("Access log subscription ${created.arn} was not found", e.message)
    }
}

class TagsTest : StandInFixture() {
    private suspend fun tags(arn: String) = client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags

    @Test
    fun `ListTagsForResource reads the tags of the resource under each ARN`() = runBlocking {
        assertEquals(mapOf("team" to "payments", "env" to "prod"), tags("arn:aws:vpc-lattice:us-west-2:111122223333:service/$CHECKOUT"))
        assertEquals(mapOf("team" to "platform"), tags(RETAIL_ARN))
        // An untagged service gives an empty map, not null, unlike a reply with no tags key at
        // all.
        assertEquals(emptyMap<String, String>(), tags("arn:aws:vpc-lattice:us-west-2:111122223333:service/$INVENTORY"))
    }

    @Test
    fun `ListTagsForResource of an ARN the stand-in doesn't hold is ResourceNotFoundException`() = runBlocking {
        val e = assertThrows<ResourceNotFoundException> { runBlocking { tags("arn:aws:vpc-lattice:us-west-2:111122223333:service/svc-x") } }
        assertEquals("Resource arn:aws:vpc-lattice:us-west-2:111122223333:service/svc-x was not found", e.message)
    }
}

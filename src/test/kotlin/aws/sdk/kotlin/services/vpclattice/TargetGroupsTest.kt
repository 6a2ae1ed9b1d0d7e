package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupRequest
import aws.sdk.kotlin.services.vpclattice.model.HealthCheckProtocolVersion
import aws.sdk.kotlin.services.vpclattice.model.IpAddressType
import aws.sdk.kotlin.services.vpclattice.model.LambdaEventStructureVersion
import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsRequest
import aws.sdk.kotlin.services.vpclattice.model.Matcher
import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsRequest
import aws.sdk.kotlin.services.vpclattice.model.ResourceNotFoundException
import aws.sdk.kotlin.services.vpclattice.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.vpclattice.model.Target
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupProtocol
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupType
import aws.sdk.kotlin.services.vpclattice.model.ValidationException
import aws.sdk.kotlin.services.vpclattice.serde.GetTargetGroupOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.RegisterTargetsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.RegisterTargetsOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TargetGroupsTest : StandInFixture() {
    /**
     * Id of an IP-type target group in the seed, tied to the CHECKOUT service through the
     * serviceArns the first test reads.
     */
    private val checkoutIp = "tg-0b1c2d3e4f5a60001"

    @Test
    fun `GetTargetGroup reads the config with its health check`() = runBlocking {
        val tg = client.getTargetGroup(GetTargetGroupRequest { targetGroupIdentifier = checkoutIp })
        assertEquals(TargetGroupType.Ip, tg.type)
        assertEquals(TargetGroupStatus.Active, tg.status)
        // The expected ARN embeds the shared CHECKOUT id, so a change to that constant has to
        // match the seed.
        assertEquals(listOf("arn:aws:vpc-lattice:us-west-2:111122223333:service/$CHECKOUT"), tg.serviceArns)
        assertEquals(80, tg.config?.port)
        assertEquals(IpAddressType.Ipv4, tg.config?.ipAddressType)
        val health = tg.config?.healthCheck
        // Matcher is a union, and HttpCode is the member that holds a range string, so equality
        // here checks both the variant and its value.
        assertEquals(Matcher.HttpCode("200-299"), health?.matcher)
        assertEquals(HealthCheckProtocolVersion.Http1, health?.protocolVersion)
        assertEquals("/health", health?.path)
        assertEquals(2, health?.unhealthyThresholdCount)
    }

    @Test
    fun `GetTargetGroup of a target group the stand-in doesn't hold is ResourceNotFoundException`() {
        // assertThrows takes a non-suspending block, so the call gets its own runBlocking inside
        // it. The method body stays a block because a test that returned the thrown exception
        // would not be void, and JUnit would not run it.
        assertThrows<ResourceNotFoundException> { runBlocking { client.getTargetGroup(GetTargetGroupRequest { targetGroupIdentifier = "tg-missing" }) } }
    }

    @Test
    fun `ListTargetGroups filters by VPC over two pages, and by type`() = runBlocking {
        val vpc = "vpc-0a1b2c3d4e5f6a7b8"
        // With maxResults = 1 the two groups in this VPC come back one per page, and the second
        // request carries the first page's nextToken.
        val first = client.listTargetGroups(ListTargetGroupsRequest { vpcIdentifier = vpc; maxResults = 1 })
        val second = client.listTargetGroups(ListTargetGroupsRequest { vpcIdentifier = vpc; maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("checkout-ip", "inventory-instances"), (first.items!! + second.items!!).map { it.name })
        assertEquals(TargetGroupProtocol.Https, second.items!!.single().protocol)
        // A null token after the second page shows that the VPC holds exactly these two groups.
        assertNull(second.nextToken)
        // This request has no VPC filter, so single() also checks that the whole seed holds
        // exactly one Lambda group.
        val lambda = client.listTargetGroups(ListTargetGroupsRequest { targetGroupType = TargetGroupType.Lambda }).items!!.single()
        assertEquals("orders-lambda", lambda.name)
        assertEquals(LambdaEventStructureVersion.V2, lambda.lambdaEventStructureVersion)
        assertNull(lambda.vpcIdentifier)
    }

    @Test
    fun `ListTargetGroups with a type the service doesn't know is ValidationException`() {
        assertThrows<ValidationException> {
            // SdkUnknown carries a raw value the enum doesn't name, so LAMBDAS is sent as it
            // stands and the refusal comes back as the modeled ValidationException.
            runBlocking { client.listTargetGroups(ListTargetGroupsRequest { targetGroupType = TargetGroupType.SdkUnknown("LAMBDAS") }) }
        }
    }

    @Test
    fun `RegisterTargets answers each target as successful or unsuccessful`() = runBlocking {
        val r = client.registerTargets(RegisterTargetsRequest {
            targetGroupIdentifier = checkoutIp
            // The three targets are picked to split. The first takes the group's port, 80 as the
            // first test reads from the config. The second keeps its own 8080. The instance id
            // fails because the group's type is IP.
            targets = listOf(Target { id = "10.0.1.16" }, Target { id = "10.0.1.17"; port = 8080 }, Target { id = "i-0123456789abcdef0" })
        })
        // Successful entries report the port actually used, so the target sent without a port
        // comes back with 80.
        assertEquals(listOf("10.0.1.16" to 80, "10.0.1.17" to 8080), r.successful!!.map { it.id to it.port })
        val failure = r.unsuccessful!!.single()
        assertEquals("i-0123456789abcdef0", failure.id)
        assertEquals("InvalidTarget", failure.failureCode)
        assertEquals("Target i-0123456789abcdef0 doesn't fit target group type IP", failure.failureMessage)
    }

    @Test
    fun `a target without an id, or a request without targets, is refused before it is sent`() {
        // Required members are checked as each builder finishes: Target needs id and
        // RegisterTargetsRequest needs targets. The failure comes before any request exists.
        assertThrows<IllegalArgumentException> { Target { port = 80 } }
        assertThrows<IllegalArgumentException> { RegisterTargetsRequest { targetGroupIdentifier = checkoutIp } }
    }

    @Nested
    inner class Rules {
        @Test
        fun `RegisterTargets sends the targets as JSON, an unset port left out`() {
            val request = RegisterTargetsRequest { targetGroupIdentifier = "tg/1"; targets = listOf(Target { id = "a" }, Target { id = "b"; port = 1 }) }
            val built = RegisterTargetsOperationSerializer().serialize(ExecutionContext(), request).build("http://h")
            // The slash in "tg/1" is percent-encoded to %2F inside its segment, so the identifier
            // stays one path segment instead of splitting the path.
            assertEquals("http://h/targetgroups/tg%2F1/registertargets", built.url)
            assertEquals("""{"targets":[{"id":"a"},{"id":"b","port":1}]}""", String((built.body as HttpBody.Bytes).bytes))
            assertEquals("application/json", built.headers["Content-Type"])
        }

        @Test
        fun `RegisterTargets maps ServiceQuotaExceededException`() {
            val body = """{"message":"too many","resourceType":"TARGET","serviceCode":"vpc-lattice","quotaCode":"L-1"}"""
            assertThrows<ServiceQuotaExceededException> {
                // The X-Amzn-Errortype header names the error, and the restJson error reader
                // prefers it over the body's code or __type.
                RegisterTargetsOperationDeserializer().deserialize(ExecutionContext(), call(402, body, mapOf("X-Amzn-Errortype" to "ServiceQuotaExceededException")), body.toByteArray())
            }
        }

        /**
         * Wraps a matcher JSON in a minimal GetTargetGroup response and returns the parsed
         * matcher, so each case exercises only the union handling. The same string serves as the
         * call's body and as the payload.
         */
        private fun matcher(json: String) =
            """{"config":{"healthCheck":{"matcher":$json}}}""".let { GetTargetGroupOperationDeserializer().deserialize(ExecutionContext(), call(200, it), it.toByteArray()) }.config?.healthCheck?.matcher

        @Test
        fun `a matcher member the client doesn't know is SdkUnknown, an empty matcher is rejected`() {
            // The matcher object holds only keys that the client's Matcher doesn't name, and the
            // result is SdkUnknown rather than an error.
            assertEquals(Matcher.SdkUnknown, matcher("""{"__type":"x","grpcCode":"12"}"""))
            // An object with no member at all sets no variant, and that is a
            // DeserializationException.
            assertThrows<DeserializationException> { matcher("{}") }
        }
    }
}

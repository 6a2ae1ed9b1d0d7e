/*
 * Tests the rule operations through the fixture's client, then tests the rule serializers and
 * deserializers directly. cart and split are a fixed HTTP match and a 70/30 forward action. create
 * sends them to CHECKOUT's HTTPS listener with priority 10, optionally under a clientToken. update
 * pre-fills the service and listener identifiers of an UpdateRuleRequest and lets the caller add
 * the rule identifier and the changes. The nested classes check request paths and bodies, how
 * unknown or empty unions are read or refused, defaults for missing required members, and which
 * error codes each operation maps.
 */
package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.ConflictException
import aws.sdk.kotlin.services.vpclattice.model.CreateRuleRequest
import aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction
import aws.sdk.kotlin.services.vpclattice.model.ForwardAction
import aws.sdk.kotlin.services.vpclattice.model.HeaderMatch
import aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType
import aws.sdk.kotlin.services.vpclattice.model.HttpMatch
import aws.sdk.kotlin.services.vpclattice.model.PathMatchType
import aws.sdk.kotlin.services.vpclattice.model.RuleAction
import aws.sdk.kotlin.services.vpclattice.model.RuleMatch
import aws.sdk.kotlin.services.vpclattice.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleRequest
import aws.sdk.kotlin.services.vpclattice.model.ValidationException
import aws.sdk.kotlin.services.vpclattice.model.WeightedTargetGroup
import aws.sdk.kotlin.services.vpclattice.serde.CreateRuleOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.CreateRuleOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteListenerOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.UpdateRuleOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.UpdateRuleOperationSerializer
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SerializationException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * The listener identifier used by every rule in this file, on the CHECKOUT service.
 */
private const val HTTPS = "listener-0c1d2e3f4a5b60002"

class RulesTest : StandInFixture() {
    /**
     * Case sensitivity is set on the path match and on the second header match. It is left unset
     * on the first header, which therefore reads back as null.
     */
    private val cart = RuleMatch.HttpMatch(HttpMatch {
        method = "POST"
        pathMatch { match = PathMatchType.Prefix("/cart"); caseSensitive = true }
        headerMatches = listOf(
            HeaderMatch { name = "x-tier"; match = HeaderMatchType.Exact("gold") },
            HeaderMatch { name = "user-agent"; match = HeaderMatchType.Contains("mobile"); caseSensitive = false },
        )
    })
    /**
     * Weights 70 and 30. The read-back test checks both their order and their values.
     */
    private val split = RuleAction.Forward(ForwardAction {
        targetGroups = listOf(WeightedTargetGroup { targetGroupIdentifier = "tg-a"; weight = 70 }, WeightedTargetGroup { targetGroupIdentifier = "tg-b"; weight = 30 })
    })

    /**
     * With token null, the request carries no t-1, so it can't be matched to a create made under
     * t-1.
     */
    private suspend fun create(name: String, token: String? = null) = client.createRule(CreateRuleRequest {
        serviceIdentifier = CHECKOUT; listenerIdentifier = HTTPS; this.name = name; priority = 10; match = cart; action = split; clientToken = token
    })

    /**
     * block runs after the two path identifiers are set. Each caller supplies ruleIdentifier and
     * only the members it means to change.
     */
    private fun update(block: UpdateRuleRequest.Builder.() -> Unit) =
        UpdateRuleRequest { serviceIdentifier = CHECKOUT; listenerIdentifier = HTTPS; block() }

    @Test
    fun `CreateRule sends a rule's match and action and reads them back`() = runBlocking {
        val r = create("cart")
        // The rule ARN nests the service, listener and rule ids, in that order.
        assertEquals("arn:aws:vpc-lattice:us-west-2:111122223333:service/$CHECKOUT/listener/$HTTPS/rule/${r.id}", r.arn)
        val http = (r.match as RuleMatch.HttpMatch).value
        assertEquals("POST", http.method)
        // Comparing a pair lets one assertion cover both the prefix value and its case flag.
        assertEquals(PathMatchType.Prefix("/cart") to true, http.pathMatch!!.match to http.pathMatch!!.caseSensitive)
        // The first header's caseSensitive is null because cart never set it, and the response
        // does not fill in a default.
        assertEquals(listOf(Triple("x-tier", HeaderMatchType.Exact("gold"), null), Triple("user-agent", HeaderMatchType.Contains("mobile"), false)),
            http.headerMatches!!.map { Triple(it.name, it.match, it.caseSensitive) })
        assertEquals(listOf("tg-a" to 70, "tg-b" to 30), (r.action as RuleAction.Forward).value.targetGroups.map { it.targetGroupIdentifier to it.weight })
    }

    @Test
    fun `CreateRule of a name the listener holds is ConflictException, unless a retry with the same clientToken`() = runBlocking {
        val first = create("checkout", token = "t-1")
        // Repeating the same name with the same token t-1 returns the first rule's id instead of a
        // conflict.
        assertEquals(first.id, create("checkout", token = "t-1").id)
        // Without t-1, the same name on the same listener is a conflict.
        val e = assertThrows<ConflictException> { runBlocking { create("checkout") } }
        assertEquals("A rule named checkout already exists on listener $HTTPS", e.message)
    }

    @Test
    fun `UpdateRule changes what it's given and keeps the rest`() = runBlocking {
        val rule = create("update-me")
        // The rule is addressed by ARN. Only priority and action are sent, so the match set at
        // create survives, as the asserts below show.
        val r = client.updateRule(update { ruleIdentifier = rule.arn; priority = 20; action = RuleAction.FixedResponse(FixedResponseAction { statusCode = 503 }) })
        assertEquals(20, r.priority)
        assertEquals(503, (r.action as RuleAction.FixedResponse).value.statusCode)
        assertEquals("POST", (r.match as RuleMatch.HttpMatch).value.method)
        // isDefault is false for a rule made by CreateRule.
        assertEquals(false, r.isDefault)
    }

    @Test
    fun `UpdateRule with a priority out of range is ValidationException`() = runBlocking {
        val rule = create("bad-priority")
        // 101 is one past the top of the 1 to 100 range named in the message. The rule was created
        // with 10, so only the update is at fault.
        val e = assertThrows<ValidationException> { runBlocking { client.updateRule(update { ruleIdentifier = rule.id; priority = 101 }) } }
        assertEquals("priority must be between 1 and 100", e.message)
    }

    @Nested
    inner class Requests {
        /**
         * The cast fails for any body that isn't a byte body.
         */
        private fun body(request: HttpRequest) = (request.body as HttpBody.Bytes).bytes.decodeToString()

        @Test
        fun `UpdateRule puts the three identifiers in the path and only the members given in the body`() {
            // The request is serialized directly, with no client, against a fixed base.
            val request = UpdateRuleOperationSerializer().serialize(ExecutionContext(), update { ruleIdentifier = "rule-1"; priority = 5 }).build("http://h")
            assertEquals("http://h/services/$CHECKOUT/listeners/$HTTPS/rules/rule-1", request.url)
            // The three identifiers appear only in the path. Of the body members, only priority
            // was set, so it alone is written.
            assertEquals("""{"priority":5}""", body(request))
        }

        @Test
        fun `CreateRule takes a missing clientToken from the context's provider`() {
            // A lambda converted to IdempotencyTokenProvider and placed under the key the
            // serializer reads.
            val context = ExecutionContext().apply { attributes[IdempotencyTokenProvider.Key] = IdempotencyTokenProvider { "tok-7" } }
            val request = CreateRuleOperationSerializer().serialize(context, CreateRuleRequest { serviceIdentifier = "s"; listenerIdentifier = "l"; name = "n" }).build("http://h")
            // Only clientToken and name have values, so the body holds just those two, clientToken
            // first. The path-bound service and listener ids stay out of it.
            assertEquals("""{"clientToken":"tok-7","name":"n"}""", body(request))
            assertEquals("application/json", request.headers["Content-Type"])
        }

        @Test
        fun `an SdkUnknown union member can't be sent, nested ones too`() {
            val serializer = UpdateRuleOperationSerializer()
            // SdkUnknown carries no member name or value, so there is nothing to write and
            // serialization fails.
            assertThrows<SerializationException> { serializer.serialize(ExecutionContext(), update { ruleIdentifier = "r"; action = RuleAction.SdkUnknown }) }
            // Here the SdkUnknown sits inside a header match of an HTTP match, and it still fails
            // the whole request.
            val header = RuleMatch.HttpMatch(HttpMatch { headerMatches = listOf(HeaderMatch { name = "h"; match = HeaderMatchType.SdkUnknown }) })
            assertThrows<SerializationException> { serializer.serialize(ExecutionContext(), update { ruleIdentifier = "r"; match = header }) }
        }
    }

    @Nested
    inner class Responses {
        /**
         * CreateRule answers 201, and each case is read with that status.
         */
        private fun read(body: String) = CreateRuleOperationDeserializer().deserialize(ExecutionContext(), call(201, body), body.toByteArray())

        @Test
        fun `a union member it doesn't know is SdkUnknown, and __type is passed over`() {
            // Inside action, the __type key is passed over, and redirect is not a RuleAction
            // member this client knows, so action is SdkUnknown. The regex member likewise makes
            // the header match type SdkUnknown, while the rest of match reads normally.
            val r = read("""{"action":{"__type":"x","redirect":{"url":"u"}},"match":{"httpMatch":{"headerMatches":[{"name":"h","match":{"regex":"a.*"}}]}}}""")
            assertEquals(RuleAction.SdkUnknown, r.action)
            assertEquals(HeaderMatchType.SdkUnknown, (r.match as RuleMatch.HttpMatch).value.headerMatches!!.single().match)
        }

        @Test
        fun `a union with no member is rejected`() {
            // An empty object has no member. One holding only __type has none either, since __type
            // isn't counted as a member.
            assertThrows<DeserializationException> { read("""{"action":{}}""") }
            assertThrows<DeserializationException> { read("""{"match":{"__type":"x"}}""") }
        }

        @Test
        fun `required members missing from a response get defaults`() {
            // targetGroupIdentifier, the header's name and its match are left out. Instead of
            // failing, the strings read as empty and the union reads as SdkUnknown.
            val r = read("""{"action":{"forward":{"targetGroups":[{"weight":5}]}},"match":{"httpMatch":{"headerMatches":[{"caseSensitive":true}]}}}""")
            assertEquals("", (r.action as RuleAction.Forward).value.targetGroups.single().targetGroupIdentifier)
            val header = (r.match as RuleMatch.HttpMatch).value.headerMatches!!.single()
            assertEquals("" to HeaderMatchType.SdkUnknown, header.name to header.match)
        }
    }

    @Nested
    inner class Errors {
        /**
         * A 400 whose code comes only from the header, with message m in the body.
         */
        private fun error(code: String) = call(400, """{"message":"m"}""", mapOf("X-Amzn-Errortype" to code))

        @Test
        fun `each operation knows its own error codes`() {
            // CreateRule and UpdateRule both map ServiceQuotaExceededException, and DeleteListener
            // maps ConflictException. Each deserializer is handed the same prepared call.
            val quota = error("ServiceQuotaExceededException")
            assertThrows<ServiceQuotaExceededException> { CreateRuleOperationDeserializer().deserialize(ExecutionContext(), quota, quota.response.body.bytes()) }
            assertThrows<ServiceQuotaExceededException> { UpdateRuleOperationDeserializer().deserialize(ExecutionContext(), quota, quota.response.body.bytes()) }
            val conflict = error("ConflictException")
            assertThrows<ConflictException> { DeleteListenerOperationDeserializer().deserialize(ExecutionContext(), conflict, conflict.response.body.bytes()) }
        }
    }
}

/**
 * This extension is private to the file. The cast throws if the body isn't HttpBody.Bytes.
 */
private fun HttpBody.bytes() = (this as HttpBody.Bytes).bytes

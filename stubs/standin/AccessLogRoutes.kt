// Part of the VPC Lattice stand-in: access log subscriptions of the services and service networks it holds.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Keeps access log subscriptions in the in-memory store; creating one checks only that the named
 * service or service network is held and has no subscription with the same destination type.
 */
fun VpcLatticeStandIn.accessLogRoutes() {
    val kind = "accessLogSubscriptions"
    /** "s3", "logs" or "firehose": a resource has at most one subscription to each. */
    fun destinationType(arn: String) = arn.split(':').getOrElse(2) { "" }

    route("POST", "/accesslogsubscriptions") { call ->
        val body = call.json()
        val identifier = body.path("resourceIdentifier").textValue() ?: throw invalid("resourceIdentifier is required")
        val destination = body.path("destinationArn").textValue()?.takeIf { it.startsWith("arn:") } ?: throw invalid("destinationArn must be an ARN")
        val resource = store.find(identifier, "services", "serviceNetworks") ?: throw notFound("Resource $identifier was not found")
        val resourceId = resource.path("id").asText()
        if (store.all(kind).any { it.path("resourceId").asText() == resourceId && destinationType(it.path("destinationArn").asText()) == destinationType(destination) }) {
            throw ApiError(409, "ConflictException", "$resourceId already has an access log subscription to ${destinationType(destination)}")
        }
        val id = store.newId("als")
        val subscription = mapper.createObjectNode()
            .put("id", id)
            .put("arn", resource.path("arn").asText().substringBeforeLast(':') + ":accesslogsubscription/$id")
            .put("resourceId", resourceId)
            .put("resourceArn", resource.path("arn").asText())
            .put("destinationArn", destination)
            .put("createdAt", store.now())
        body.path("serviceNetworkLogType").textValue()?.let { subscription.put("serviceNetworkLogType", it) }
        (body.get("tags") as? ObjectNode)?.let { subscription.set<JsonNode>("tags", it) }
        store.all(kind).add(subscription)
        pick(subscription, "arn", "destinationArn", "id", "resourceArn", "resourceId", "serviceNetworkLogType")
    }

    route("DELETE", "/accesslogsubscriptions/{accessLogSubscriptionIdentifier}") { call ->
        store.all(kind).remove(store.get(kind, call.path.getValue("accessLogSubscriptionIdentifier"), "Access log subscription"))
        null
    }
}

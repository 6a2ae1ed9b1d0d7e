// Part of the VPC Lattice stand-in: the paths of a listener's rules.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Creates and updates a listener's rules in the store. A second create with a rule's name succeeds
 * only with the same non-empty clientToken, and then returns the rule already held. Priority,
 * action and match are checked for shape only, not against the listener's other rules.
 */
fun VpcLatticeStandIn.ruleRoutes() {
    route("POST", "/services/{serviceIdentifier}/listeners/{listenerIdentifier}/rules") { call ->
        val listener = listenerOf(call)
        val body = call.json()
        val name = body.path("name").takeIf { it.isTextual }?.asText() ?: throw invalid("name is required")
        val rules = store.all("rules").filter { it.path("listenerId") == listener.path("id") }
        val token = body.path("clientToken").asText()
        // A retry with the same clientToken gets the rule the first call made.
        val rule = rules.firstOrNull { it.path("name").asText() == name }?.also {
            if (token.isEmpty() || it.path("clientToken").asText() != token) {
                throw ApiError(409, "ConflictException", "A rule named $name already exists on listener ${listener.path("id").asText()}")
            }
        } ?: mapper.createObjectNode().apply {
            val id = store.newId("rule")
            put("id", id).put("arn", listener.path("arn").asText() + "/rule/$id").put("listenerId", listener.path("id").asText())
            put("name", name).put("isDefault", false).put("clientToken", token).put("createdAt", store.now()).put("lastUpdatedAt", store.now())
            change(this, body, required = true)
            store.all("rules").add(this)
        }
        pick(rule, "action", "arn", "id", "match", "name", "priority")
    }
    route("PATCH", "/services/{serviceIdentifier}/listeners/{listenerIdentifier}/rules/{ruleIdentifier}") { call ->
        val listener = listenerOf(call)
        val id = call.path.getValue("ruleIdentifier")
        val rule = store.all("rules").firstOrNull {
            it.path("listenerId") == listener.path("id") && (it.path("id").asText() == id || it.path("arn").asText() == id)
        } ?: throw notFound("Rule $id was not found")
        change(rule, call.json(), required = false)
        rule.put("lastUpdatedAt", store.now())
        pick(rule, "action", "arn", "id", "isDefault", "match", "name", "priority")
    }
}

/** Sets the body's action, match and priority on [rule]; with [required], each must be there. Checks all before setting any. */
private fun change(rule: ObjectNode, body: ObjectNode, required: Boolean) {
    val priority = body.get("priority")
    if ((priority != null || required) && (priority?.isInt != true || priority.asInt() !in 1..100)) throw invalid("priority must be between 1 and 100")
    val parts = listOf("action" to setOf("forward", "fixedResponse"), "match" to setOf("httpMatch")).mapNotNull { (key, members) ->
        val value = body.get(key) ?: if (required) throw invalid("$key is required") else return@mapNotNull null
        if (value !is ObjectNode || value.size() != 1 || value.fieldNames().next() !in members) throw invalid("$key must hold one of $members")
        key to value
    }
    priority?.let { rule.set<JsonNode>("priority", it) }
    parts.forEach { (key, value) -> rule.set<JsonNode>(key, value) }
}

// Part of the VPC Lattice stand-in: the resource configuration paths. A configuration sits on a
// seeded resource gateway, or, when its type is CHILD, in a GROUP configuration, whose gateway it takes.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Creates, lists, gets and deletes resource configurations in the in-memory store, checking only
 * the body's fields, that the name is unused, and that the gateway or GROUP is held. A new
 * configuration is ACTIVE at once, and a GROUP can't be deleted while a CHILD names it.
 */
private const val KIND = "resourceConfigurations"
private const val LABEL = "Resource configuration"
private val CREATE_FIELDS = arrayOf(
    "allowAssociationToShareableServiceNetwork", "arn", "createdAt", "customDomainName", "groupDomain", "id", "name", "portRanges",
    "protocol", "resourceConfigurationDefinition", "resourceConfigurationGroupId", "resourceGatewayId", "status", "type",
)
private val SUMMARY_FIELDS = arrayOf("arn", "createdAt", "id", "lastUpdatedAt", "name", "resourceConfigurationGroupId", "resourceGatewayId", "status", "type")
private val NAME = Regex("[a-z0-9][a-z0-9-]{1,38}[a-z0-9]")

private fun ObjectNode.text(field: String): String? = get(field)?.takeIf { it.isTextual }?.asText()

fun VpcLatticeStandIn.resourceConfigurationRoutes() {
    route("POST", "/resourceconfigurations") { call ->
        val body = call.json()
        val name = body.text("name") ?: ""
        if (!NAME.matches(name)) throw invalid("name must be 3 to 40 lowercase letters, digits and hyphens")
        if (store.all(KIND).any { it.path("name").asText() == name }) throw ApiError(409, "ConflictException", "$LABEL $name already exists")
        val type = body.text("type")
        if (type !in setOf("GROUP", "CHILD", "SINGLE", "ARN")) throw invalid("type must be GROUP, CHILD, SINGLE or ARN")
        val definition = body.get("resourceConfigurationDefinition")
        if (type == "GROUP" && definition != null) throw invalid("A GROUP resource configuration takes no resourceConfigurationDefinition")
        if (type != "GROUP" && (definition == null || !definition.isObject || definition.size() != 1)) {
            throw invalid("A $type resource configuration needs a resourceConfigurationDefinition with one member")
        }
        val group = if (type != "CHILD") null else {
            val groupId = body.text("resourceConfigurationGroupIdentifier") ?: throw invalid("A CHILD resource configuration needs resourceConfigurationGroupIdentifier")
            store.get(KIND, groupId, LABEL).also {
                if (it.path("type").asText() != "GROUP") throw invalid("$LABEL ${it.path("id").asText()} is not of type GROUP")
            }
        }
        val gatewayId = group?.path("resourceGatewayId")?.asText() ?: body.text("resourceGatewayIdentifier") ?: throw invalid("resourceGatewayIdentifier is required")
        val gateway = store.get("resourceGateways", gatewayId, "Resource gateway")
        val id = store.newId("rcfg")
        val now = store.now()
        val rc = mapper.createObjectNode()
            .put("id", id)
            .put("arn", gateway.path("arn").asText().substringBeforeLast(':') + ":resourceconfiguration/$id")
            .put("name", name)
            .put("type", type)
            .put("status", "ACTIVE")
            .put("protocol", body.text("protocol") ?: group?.text("protocol") ?: "TCP")
            .put("resourceGatewayId", gateway.path("id").asText())
            .put("amazonManaged", false)
            .put("allowAssociationToShareableServiceNetwork", body.get("allowAssociationToShareableServiceNetwork")?.asBoolean() ?: true)
            .put("createdAt", now)
            .put("lastUpdatedAt", now)
        group?.let { rc.put("resourceConfigurationGroupId", it.path("id").asText()) }
        (body.get("portRanges") ?: group?.get("portRanges"))?.let { rc.set<JsonNode>("portRanges", it) }
        definition?.let { rc.set<JsonNode>("resourceConfigurationDefinition", it) }
        listOf("customDomainName", "groupDomain").forEach { f -> body.text(f)?.let { rc.put(f, it) } }
        store.all(KIND).add(rc)
        pick(rc, *CREATE_FIELDS)
    }

    route("GET", "/resourceconfigurations") { call ->
        // Each filter names a resource by id or ARN; a configuration matches when it holds that id.
        val filters = mapOf(
            "resourceGatewayIdentifier" to "resourceGatewayId",
            "resourceConfigurationGroupIdentifier" to "resourceConfigurationGroupId",
            "domainVerificationIdentifier" to "domainVerificationId",
        ).mapNotNull { (param, field) -> call.query[param]?.let { field to (store.find(it)?.path("id")?.asText() ?: it) } }
        val items = store.all(KIND).filter { rc -> filters.all { (field, id) -> rc.path(field).asText() == id } }
        page(call, items.map { pick(it, *SUMMARY_FIELDS) })
    }

    route("GET", "/resourceconfigurations/{resourceConfigurationIdentifier}") { call ->
        store.get(KIND, call.path.getValue("resourceConfigurationIdentifier"), LABEL)
    }

    route("DELETE", "/resourceconfigurations/{resourceConfigurationIdentifier}") { call ->
        val rc = store.get(KIND, call.path.getValue("resourceConfigurationIdentifier"), LABEL)
        val id = rc.path("id").asText()
        if (store.all(KIND).any { it.path("resourceConfigurationGroupId").asText() == id }) {
            throw ApiError(409, "ConflictException", "$LABEL $id still holds CHILD resource configurations")
        }
        store.all(KIND).remove(rc)
        null
    }
}

// Part of the VPC Lattice stand-in: the target group paths.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Lists, gets and registers the targets of target groups from the store. Each target is checked
 * only by the form of its id for the group's type and by its port range. A target that is not yet
 * held is added with status INITIAL.
 */
private val targetGroupTypes = setOf("IP", "LAMBDA", "INSTANCE", "ALB")
private val ipv4 = Regex("""(25[0-5]|2[0-4]\d|1?\d?\d)(\.(25[0-5]|2[0-4]\d|1?\d?\d)){3}""")
private val ipv6 = Regex("""[0-9a-fA-F]{0,4}(:[0-9a-fA-F]{0,4}){2,7}""")

/** Why [id] can't be a target of [group], or null when it can: the id must fit the group's type. */
private fun targetProblem(group: ObjectNode, id: String, port: Int?): String? {
    val fits = when (group.path("type").asText()) {
        "IP" -> (if (group.path("config").path("ipAddressType").asText() == "IPV6") ipv6 else ipv4).matches(id)
        "INSTANCE" -> id.matches(Regex("i-[0-9a-f]{8,17}"))
        "LAMBDA" -> id.startsWith("arn:aws:lambda:")
        else -> id.startsWith("arn:aws:elasticloadbalancing:")
    }
    return when {
        !fits -> "Target $id doesn't fit target group type ${group.path("type").asText()}"
        port != null && port !in 1..65535 -> "The port $port is not between 1 and 65535"
        else -> null
    }
}

fun VpcLatticeStandIn.targetGroupRoutes() {
    route("GET", "/targetgroups") { call ->
        val type = call.query["targetGroupType"]?.also { if (it !in targetGroupTypes) throw invalid("targetGroupType must be one of $targetGroupTypes") }
        val vpc = call.query["vpcIdentifier"]
        val groups = store.all("targetGroups").filter {
            (type == null || it.path("type").asText() == type) && (vpc == null || it.path("config").path("vpcIdentifier").asText() == vpc)
        }
        // A summary carries the config's port, protocol and VPC at its top level.
        page(call, groups.map { tg ->
            pick(tg, "arn", "createdAt", "id", "lastUpdatedAt", "name", "serviceArns", "status", "type").setAll<ObjectNode>(
                pick(tg.get("config") as ObjectNode, "ipAddressType", "lambdaEventStructureVersion", "port", "protocol", "vpcIdentifier"),
            )
        })
    }
    route("GET", "/targetgroups/{targetGroupIdentifier}") { call ->
        val tg = store.get("targetGroups", call.path.getValue("targetGroupIdentifier"), "Target group")
        pick(tg, "arn", "config", "createdAt", "failureCode", "failureMessage", "id", "lastUpdatedAt", "name", "serviceArns", "status", "type")
    }
    // Each target is registered or answered as unsuccessful on its own; a port left out is the group's.
    route("POST", "/targetgroups/{targetGroupIdentifier}/registertargets") { call ->
        val tg = store.get("targetGroups", call.path.getValue("targetGroupIdentifier"), "Target group")
        val targets = call.json().get("targets")
        if (targets == null || !targets.isArray || targets.size() !in 1..100) throw invalid("targets must hold 1 to 100 targets")
        val out = mapper.createObjectNode()
        val successful = out.putArray("successful")
        val unsuccessful = out.putArray("unsuccessful")
        for (target: JsonNode in targets) {
            val id = target.path("id").asText()
            val port = if (tg.path("type").asText() == "LAMBDA") null else target.get("port")?.asInt() ?: tg.path("config").path("port").asInt()
            val answer = mapper.createObjectNode().put("id", id).apply { port?.let { put("port", it) } }
            val problem = targetProblem(tg, id, port)
            if (problem != null) {
                unsuccessful.add(answer.put("failureCode", "InvalidTarget").put("failureMessage", problem))
                continue
            }
            val held = store.all("targets").any {
                it.path("targetGroupId") == tg.path("id") && it.path("id").asText() == id && it.path("port") == answer.path("port")
            }
            if (!held) store.all("targets").add(answer.deepCopy().put("targetGroupId", tg.path("id").asText()).put("status", "INITIAL"))
            successful.add(answer)
        }
        out
    }
}

// Part of the VPC Lattice stand-in: the service paths.
package standin

import com.fasterxml.jackson.databind.node.ArrayNode

fun VpcLatticeStandIn.serviceRoutes() {
    route("GET", "/services/{serviceIdentifier}") { call ->
        val service = store.get("services", call.path.getValue("serviceIdentifier"), "Service")
        pick(service, "arn", "authType", "certificateArn", "createdAt", "customDomainName", "dnsEntry", "id", "lastUpdatedAt", "name", "status")
    }
    // The service goes with its listeners, and leaves the serviceArns of the target groups it forwarded to.
    route("DELETE", "/services/{serviceIdentifier}") { call ->
        val service = store.get("services", call.path.getValue("serviceIdentifier"), "Service")
        val id = service.path("id").asText()
        val arn = service.path("arn").asText()
        store.all("services").removeIf { it.path("id").asText() == id }
        store.all("listeners").removeIf { it.path("serviceId").asText() == id }
        store.all("targetGroups").forEach { tg ->
            (tg.get("serviceArns") as? ArrayNode)?.let { arns -> arns.filter { it.asText() != arn }.also { arns.removeAll().addAll(it) } }
        }
        pick(service, "arn", "id", "name").put("status", "DELETE_IN_PROGRESS")
    }
}

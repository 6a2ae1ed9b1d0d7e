// Part of the VPC Lattice stand-in: the listener paths.
package standin

import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Answers listing, getting and deleting a service's listeners from the in-memory store; deleting a
 * listener also drops the rules held for it.
 */
fun VpcLatticeStandIn.listenerRoutes() {
    route("GET", "/services/{serviceIdentifier}/listeners") { call ->
        val service = store.get("services", call.path.getValue("serviceIdentifier"), "Service")
        val listeners = store.all("listeners").filter { it.path("serviceId").asText() == service.path("id").asText() }
        page(call, listeners.map { pick(it, "arn", "createdAt", "id", "lastUpdatedAt", "name", "port", "protocol") })
    }
    route("GET", "/services/{serviceIdentifier}/listeners/{listenerIdentifier}") { call ->
        val listener = listenerOf(call)
        pick(listener, "arn", "createdAt", "defaultAction", "id", "lastUpdatedAt", "name", "port", "protocol", "serviceId")
            .put("serviceArn", store.get("services", listener.path("serviceId").asText(), "Service").path("arn").asText())
    }
    route("DELETE", "/services/{serviceIdentifier}/listeners/{listenerIdentifier}") { call ->
        val listener = listenerOf(call)
        store.all("listeners").remove(listener)
        store.all("rules").removeIf { it.path("listenerId").asText() == listener.path("id").asText() }
        null
    }
}

/** The listener of the path's service that the path names, or 404 for a service or listener it doesn't hold. */
fun VpcLatticeStandIn.listenerOf(call: Call): ObjectNode {
    val service = store.get("services", call.path.getValue("serviceIdentifier"), "Service")
    val id = call.path.getValue("listenerIdentifier")
    return store.all("listeners").firstOrNull {
        it.path("serviceId").asText() == service.path("id").asText() && (it.path("id").asText() == id || it.path("arn").asText() == id)
    } ?: throw notFound("Listener $id was not found")
}

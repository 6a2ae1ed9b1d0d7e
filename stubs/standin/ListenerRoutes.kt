// Part of the VPC Lattice stand-in: the listener paths.
package standin

fun VpcLatticeStandIn.listenerRoutes() {
    route("GET", "/services/{serviceIdentifier}/listeners") { call ->
        val service = store.get("services", call.path.getValue("serviceIdentifier"), "Service")
        val listeners = store.all("listeners").filter { it.path("serviceId").asText() == service.path("id").asText() }
        page(call, listeners.map { pick(it, "arn", "createdAt", "id", "lastUpdatedAt", "name", "port", "protocol") })
    }
}

// Part of the VPC Lattice stand-in: the domain verifications it holds (seeded; none is started here).
package standin

fun VpcLatticeStandIn.domainVerificationRoutes() {
    val kind = "domainVerifications"
    route("GET", "/domainverifications") { call ->
        page(call, store.all(kind).map { pick(it, "arn", "createdAt", "domainName", "id", "lastVerifiedTime", "status", "tags", "txtMethodConfig") })
    }

    route("DELETE", "/domainverifications/{domainVerificationIdentifier}") { call ->
        store.all(kind).remove(store.get(kind, call.path.getValue("domainVerificationIdentifier"), "Domain verification"))
        null
    }
}

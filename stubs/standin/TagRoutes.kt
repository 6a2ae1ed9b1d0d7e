// Part of the VPC Lattice stand-in: the tags of any resource it holds, found by its ARN.
package standin

import com.fasterxml.jackson.databind.JsonNode

fun VpcLatticeStandIn.tagRoutes() {
    route("GET", "/tags/{resourceArn}") { call ->
        val arn = call.path.getValue("resourceArn")
        val resource = store.find(arn)?.takeIf { it.path("arn").asText() == arn } ?: throw notFound("Resource $arn was not found")
        mapper.createObjectNode().set<JsonNode>("tags", resource.get("tags") ?: mapper.createObjectNode())
    }
}

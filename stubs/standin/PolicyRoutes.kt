// Part of the VPC Lattice stand-in: the auth policies and resource policies of services and service networks.
package standin

import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.databind.node.ObjectNode

fun VpcLatticeStandIn.policyRoutes() {
    val kinds = arrayOf("services", "serviceNetworks")

    /** The service or service network that [identifier] (an id or ARN) names, or 404. */
    fun resource(identifier: String) = store.find(identifier, *kinds) ?: throw notFound("Resource $identifier was not found")

    /** The auth policy record of [resource], if it has one. */
    fun authPolicy(resource: ObjectNode) = store.all("authPolicies").firstOrNull { it.path("resourceArn") == resource.path("arn") }

    /** An auth policy is in force only while its resource's auth type is AWS_IAM. */
    fun state(resource: ObjectNode) = if (resource.path("authType").asText() == "AWS_IAM") "ACTIVE" else "INACTIVE"

    /** The body's policy, which must be a JSON object written as a string. */
    fun policy(call: Call): String {
        val policy = call.json().path("policy")
        if (!policy.isTextual) throw invalid("policy is required")
        val document = try { mapper.readTree(policy.asText()) } catch (e: JacksonException) { null }
        if (document !is ObjectNode) throw invalid("policy must be a JSON policy document")
        return policy.asText()
    }

    route("GET", "/authpolicy/{resourceIdentifier}") { call ->
        val resource = resource(call.path.getValue("resourceIdentifier"))
        val policy = authPolicy(resource) ?: throw notFound("Auth policy of ${resource.path("arn").asText()} was not found")
        pick(policy, "createdAt", "lastUpdatedAt", "policy").put("state", state(resource))
    }

    route("PUT", "/authpolicy/{resourceIdentifier}") { call ->
        val resource = resource(call.path.getValue("resourceIdentifier"))
        val text = policy(call)
        val now = store.now()
        val record = authPolicy(resource) ?: mapper.createObjectNode().put("resourceArn", resource.path("arn").asText())
            .put("createdAt", now).also { store.all("authPolicies").add(it) }
        record.put("policy", text).put("lastUpdatedAt", now)
        pick(record, "policy").put("state", state(resource))
    }

    route("DELETE", "/authpolicy/{resourceIdentifier}") { call ->
        val resource = resource(call.path.getValue("resourceIdentifier"))
        store.all("authPolicies").removeIf { it.path("resourceArn") == resource.path("arn") }
        mapper.createObjectNode()
    }

    route("PUT", "/resourcepolicy/{resourceArn}") { call ->
        val arn = call.path.getValue("resourceArn")
        store.find(arn, *kinds)?.takeIf { it.path("arn").asText() == arn } ?: throw notFound("Resource $arn was not found")
        val text = policy(call)
        store.all("resourcePolicies").removeIf { it.path("resourceArn").asText() == arn }
        store.all("resourcePolicies").add(mapper.createObjectNode().put("resourceArn", arn).put("policy", text))
        mapper.createObjectNode()
    }
}

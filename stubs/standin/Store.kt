// Part of the VPC Lattice stand-in: the resources it holds, by kind, and the paging of lists.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import java.util.UUID

class Store(seed: ObjectNode) {
    private val kinds = mutableMapOf<String, MutableList<ObjectNode>>()

    init {
        seed.properties().forEach { (kind, items) -> kinds[kind] = items.map { it as ObjectNode }.toMutableList() }
    }

    /** The resources of one kind ("services", "listeners", ...), in the order they were added. */
    fun all(kind: String): MutableList<ObjectNode> = kinds.getOrPut(kind) { mutableListOf() }

    /** The resource of one of [kinds] (all kinds when none is named) whose id or ARN is [identifier]. */
    fun find(identifier: String, vararg kinds: String): ObjectNode? =
        (if (kinds.isEmpty()) this.kinds.keys.toList() else kinds.toList()).asSequence().flatMap { all(it) }
            .firstOrNull { it.path("id").asText() == identifier || it.path("arn").asText() == identifier }

    /** The resource of [kind] whose id or ARN is [identifier], or 404 naming it as [label]. */
    fun get(kind: String, identifier: String, label: String): ObjectNode =
        find(identifier, kind) ?: throw notFound("$label $identifier was not found")

    /** A new id such as "listener-0f3c...", with the ARN built from it. */
    fun newId(prefix: String): String = "$prefix-" + UUID.randomUUID().toString().replace("-", "").take(17)

    fun now(): String = Instant.now().toString()
}

/** Copies [fields] of [from] that it holds into a new object. */
fun pick(from: ObjectNode, vararg fields: String): ObjectNode {
    val out = mapper.createObjectNode()
    fields.forEach { f -> from.get(f)?.let { out.set<JsonNode>(f, it) } }
    return out
}

/**
 * One page of [items] as {"items": [...], "nextToken": ...}: maxResults (1 to 100, default 100)
 * items from the offset that nextToken holds; nextToken is there only when items remain.
 */
fun page(call: Call, items: List<ObjectNode>): ObjectNode {
    val max = call.query["maxResults"]?.let { it.toIntOrNull() ?: throw invalid("maxResults must be a number") } ?: 100
    if (max !in 1..100) throw invalid("maxResults must be between 1 and 100")
    val from = call.query["nextToken"]?.let { it.toIntOrNull()?.takeIf { n -> n in 0..items.size } ?: throw invalid("Invalid nextToken") } ?: 0
    val out = mapper.createObjectNode()
    val array = out.putArray("items")
    items.drop(from).take(max).forEach { array.add(it) }
    if (from + max < items.size) out.put("nextToken", (from + max).toString())
    return out
}

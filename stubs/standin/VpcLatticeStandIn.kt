// A plain stand-in for the VPC Lattice service, which is a cloud service that can't be had here:
// an HTTP server on loopback that holds its resources in memory, loaded at start from seed.json
// beside this file, and answers the REST paths of the client's operations from what it holds.
package standin

import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An error answer: [code] names the modeled exception, sent in X-Amzn-Errortype and the body. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun notFound(message: String) = ApiError(404, "ResourceNotFoundException", message)
fun invalid(message: String) = ApiError(400, "ValidationException", message)

class Call(val method: String, val path: Map<String, String>, val query: Map<String, String>, private val body: ByteArray) {
    /** The body as a JSON object; an empty body reads as {}. */
    fun json(): ObjectNode {
        if (body.isEmpty()) return mapper.createObjectNode()
        val node = try {
            mapper.readTree(body)
        } catch (e: JacksonException) {
            throw invalid("The request body is not valid JSON")
        }
        return node as? ObjectNode ?: throw invalid("The request body is not a JSON object")
    }
}

class Route(val method: String, val pattern: List<String>, val handle: (Call) -> JsonNode?)

val mapper = ObjectMapper()

class VpcLatticeStandIn(port: Int = 0, seed: ObjectNode = loadSeed()) {
    val store = Store(seed)
    private val routes = mutableListOf<Route>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        listenerRoutes()
        policyRoutes()
        resourceConfigurationRoutes()
        serviceRoutes()
        targetGroupRoutes()
        accessLogRoutes()
        domainVerificationRoutes()
        tagRoutes()
        ruleRoutes()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** Adds the handler of [method] on [path], a template such as /services/{serviceIdentifier}. */
    fun route(method: String, path: String, handle: (Call) -> JsonNode?) {
        routes.add(Route(method, path.trim('/').split('/'), handle))
    }

    val port: Int get() = server.address.port
    val endpoint: String get() = "http://127.0.0.1:$port"

    fun start(): VpcLatticeStandIn = apply { server.start() }
    fun stop() = server.stop(0)

    /**
     * Requests are answered without checking any signature or credentials, unlike VPC Lattice,
     * which rejects requests that are not signed with SigV4.
     */
    private fun answer(exchange: HttpExchange) {
        val (status, body) = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { decode(it) }
            val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            } ?: emptyMap()
            val matches = routes.mapNotNull { route -> bind(route.pattern, segments)?.let { route to it } }
            if (matches.isEmpty()) throw ApiError(404, "UnknownOperationException", "No operation at ${exchange.requestURI.rawPath}")
            val (route, params) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: throw ApiError(405, "UnknownOperationException", "${exchange.requestMethod} is not allowed here")
            val body = exchange.requestBody.readAllBytes()
            synchronized(store) { 200 to route.handle(Call(exchange.requestMethod, params, query, body)) }
        } catch (e: ApiError) {
            exchange.responseHeaders.add("X-Amzn-Errortype", e.code)
            e.status to mapper.createObjectNode().put("message", e.message)
        }
        val bytes = if (body == null) ByteArray(0) else mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun bind(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(segments)) {
            if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }

    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    companion object {
        fun loadSeed(): ObjectNode =
            VpcLatticeStandIn::class.java.getResourceAsStream("/standin/seed.json").use { mapper.readTree(it) as ObjectNode }
    }
}

/** Starts the stand-in on 127.0.0.1, on the port of -Dport (8080 when unset), until the process ends. */
fun main() {
    val standIn = VpcLatticeStandIn(System.getProperty("port")?.toInt() ?: 8080).start()
    println("VPC Lattice stand-in listening on ${standIn.endpoint}")
}

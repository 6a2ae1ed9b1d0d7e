// Stand-in for the smithy-kotlin runtime's HTTP types: method, status, headers, body, response and
// the call that pairs a request with its response.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequest

enum class HttpMethod { GET, POST, PUT, PATCH, DELETE }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names match whatever their case; a name may hold several values. */
open class Headers(entries: Map<String, List<String>> = emptyMap()) {
    protected val values = sortedMapOf<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER).apply {
        entries.forEach { (k, v) -> put(k, v.toMutableList()) }
    }

    operator fun get(name: String): String? = values[name]?.firstOrNull()
    fun getAll(name: String): List<String>? = values[name]
    fun names(): Set<String> = values.keys
}

class HeadersBuilder : Headers() {
    operator fun set(name: String, value: String) {
        values[name] = mutableListOf(value)
    }

    /** Sets the header only when it has no value yet. */
    fun setMissing(name: String, value: String) {
        if (name !in values) set(name, value)
    }

    fun build(): Headers = Headers(values)
}

sealed class HttpBody {
    object Empty : HttpBody()
    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        /** No bytes, or none at all, gives the empty body. */
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

fun HttpBody.readAll(): ByteArray? = when (this) {
    is HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes
}

class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val request: HttpRequest, val response: HttpResponse)

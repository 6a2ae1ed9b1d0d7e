// Stand-in for the smithy-kotlin runtime's HttpRequestBuilder and its url DSL: path segments that
// arrive encoded, and query parameters that arrive decoded and are encoded with the given encoding.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequest(val method: HttpMethod, val url: String, val headers: Headers, val body: HttpBody)

class PathBuilder {
    private val segments = mutableListOf<String>()

    /** The encoded path, "/" first; setting it replaces the segments. */
    var encoded: String
        get() = segments.joinToString("") { "/$it" }
        set(value) {
            segments.clear()
            segments.addAll(value.trimStart('/').split('/').filter { it.isNotEmpty() })
        }

    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }
}

class QueryParametersBuilder {
    private val encoded = mutableListOf<Pair<String, String>>()

    inner class DecodedParameters(private val encoding: PercentEncoding) {
        fun add(name: String, value: String) {
            encoded.add(encoding.encode(name) to encoding.encode(value))
        }
    }

    fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    /** "?a=1&b=2", or "" when no parameter was added. */
    val encodedQuery: String
        get() = if (encoded.isEmpty()) "" else encoded.joinToString("&", "?") { "${it.first}=${it.second}" }
}

class UrlBuilder {
    val path = PathBuilder()
    val parameters = QueryParametersBuilder()
}

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = HeadersBuilder()
    var body: HttpBody = HttpBody.Empty

    /** The request against [endpoint], a base URL such as http://127.0.0.1:8080. */
    fun build(endpoint: String): HttpRequest =
        HttpRequest(method, endpoint.trimEnd('/') + url.path.encoded + url.parameters.encodedQuery, headers.build(), body)
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}

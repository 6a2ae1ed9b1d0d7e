// Stand-in for the smithy-kotlin runtime's HTTP engine: sends one request with the JDK's HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest as JdkRequest
import java.net.http.HttpResponse as JdkResponse

class JdkHttpEngine {
    private val client: HttpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * Whole request and response bodies are held in memory as byte arrays, and only HTTP/1.1 is
     * used, whereas the runtime's engines stream bodies.
     */
    suspend fun roundTrip(request: HttpRequest): HttpCall {
        val bytes = request.body.readAll()
        val publisher = if (bytes == null) JdkRequest.BodyPublishers.noBody() else JdkRequest.BodyPublishers.ofByteArray(bytes)
        val builder = JdkRequest.newBuilder(URI.create(request.url)).method(request.method.name, publisher)
        request.headers.names().forEach { name -> request.headers.getAll(name)!!.forEach { builder.header(name, it) } }
        val response = client.sendAsync(builder.build(), JdkResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers(response.headers().map())
        return HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }
}

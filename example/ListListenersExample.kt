// The README's short example: lists a service's listeners from the endpoint in -Dendpoint
// (the stand-in on http://127.0.0.1:8080 when unset).
package example

import aws.sdk.kotlin.services.vpclattice.DefaultVpcLatticeClient
import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest

suspend fun main() {
    val client = DefaultVpcLatticeClient(System.getProperty("endpoint") ?: "http://127.0.0.1:8080")
    val serviceIdentifier = System.getProperty("service") ?: "svc-0a1b2c3d4e5f60001"
    // A null token asks for the first page; each later request passes back the token from the page
    // before it.
    var nextToken: String? = null
    do {
        val page = client.listListeners(ListListenersRequest {
            this.serviceIdentifier = serviceIdentifier
            this.nextToken = nextToken
        })
        page.items.forEach { println("${it.name}\t${it.protocol}:${it.port}\t${it.id}") }
        // The loop ends once a page comes back with no token, so every listener is printed exactly
        // once per page.
        nextToken = page.nextToken
    } while (nextToken != null)
}

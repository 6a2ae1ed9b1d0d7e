package aws.sdk.kotlin.services.vpclattice

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.TestInstance
import standin.VpcLatticeStandIn

/** Starts a fresh stand-in, seeded from seed.json, on a free loopback port for each test class. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class StandInFixture {
    lateinit var standIn: VpcLatticeStandIn
    lateinit var client: DefaultVpcLatticeClient

    @BeforeAll
    fun startStandIn() {
        standIn = VpcLatticeStandIn().start()
        // The client takes standIn.endpoint, so it can only be built after start() has run.
        client = DefaultVpcLatticeClient(standIn.endpoint)
    }

    @AfterAll
    fun stopStandIn() = standIn.stop()
}

const val CHECKOUT = "svc-0a1b2c3d4e5f60001"

/** A response as the engine hands it to a deserializer. */
fun call(status: Int, body: String?, headers: Map<String, String> = emptyMap()) = HttpCall(
    HttpRequest(HttpMethod.GET, "http://127.0.0.1/", Headers(), HttpBody.Empty),
    HttpResponse(HttpStatusCode(status), Headers(headers.mapValues { listOf(it.value) }), HttpBody.fromBytes(body?.toByteArray())),
)
const val INVENTORY = "svc-0a1b2c3d4e5f60002"
const val RETAIL_ARN = "arn:aws:vpc-lattice:us-west-2:111122223333:servicenetwork/sn-0e1f2a3b4c5d60001"

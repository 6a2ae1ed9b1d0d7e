package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ListListenersResponse
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationSerializer
import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationResponse
import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsRequest
import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsResponse
import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.vpclattice.serde.CreateAccessLogSubscriptionOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAccessLogSubscriptionOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAccessLogSubscriptionOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteDomainVerificationOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteDomainVerificationOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListDomainVerificationsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListDomainVerificationsOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.vpclattice.transform.CreateAccessLogSubscriptionOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal const val ServiceApiVersion = "2022-11-30"

/**
 * The VPC Lattice client: each operation serializes its request, sends it to [endpointUrl] (such
 * as http://127.0.0.1:8080) and reads the response, throwing the modeled exception for an error.
 */
public class DefaultVpcLatticeClient(private val endpointUrl: String) {
    private val engine = JdkHttpEngine()

    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val call = engine.roundTrip(serializer.serialize(context, input).build(endpointUrl))
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }

    /** Lists the listeners of a service, one page at a time. */
    public suspend fun listListeners(input: ListListenersRequest): ListListenersResponse =
        execute(input, ListListenersOperationSerializer(), ListListenersOperationDeserializer())

    /** Subscribes a service or service network to have its access logs sent to a destination. */
    public suspend fun createAccessLogSubscription(input: CreateAccessLogSubscriptionRequest): CreateAccessLogSubscriptionResponse =
        execute(input, CreateAccessLogSubscriptionOperationSerializer(), CreateAccessLogSubscriptionOperationDeserializer())

    /** Deletes an access log subscription. */
    public suspend fun deleteAccessLogSubscription(input: DeleteAccessLogSubscriptionRequest): DeleteAccessLogSubscriptionResponse =
        execute(input, DeleteAccessLogSubscriptionOperationSerializer(), DeleteAccessLogSubscriptionOperationDeserializer())

    /** Lists the domain verifications, one page at a time. */
    public suspend fun listDomainVerifications(input: ListDomainVerificationsRequest): ListDomainVerificationsResponse =
        execute(input, ListDomainVerificationsOperationSerializer(), ListDomainVerificationsOperationDeserializer())

    /** Deletes a domain verification. */
    public suspend fun deleteDomainVerification(input: DeleteDomainVerificationRequest): DeleteDomainVerificationResponse =
        execute(input, DeleteDomainVerificationOperationSerializer(), DeleteDomainVerificationOperationDeserializer())

    /** Lists the tags of the resource with the given ARN. */
    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        execute(input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())
}

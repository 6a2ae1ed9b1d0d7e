package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.CreateAccessLogSubscriptionResponse
import aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationResponse
import aws.sdk.kotlin.services.vpclattice.model.CreateRuleRequest
import aws.sdk.kotlin.services.vpclattice.model.CreateRuleResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteAccessLogSubscriptionResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteAuthPolicyResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteDomainVerificationResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteResourceConfigurationResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceResponse
import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.GetAuthPolicyResponse
import aws.sdk.kotlin.services.vpclattice.model.GetListenerRequest
import aws.sdk.kotlin.services.vpclattice.model.GetListenerResponse
import aws.sdk.kotlin.services.vpclattice.model.GetResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.GetResourceConfigurationResponse
import aws.sdk.kotlin.services.vpclattice.model.GetServiceRequest
import aws.sdk.kotlin.services.vpclattice.model.GetServiceResponse
import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupRequest
import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupResponse
import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsRequest
import aws.sdk.kotlin.services.vpclattice.model.ListDomainVerificationsResponse
import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ListListenersResponse
import aws.sdk.kotlin.services.vpclattice.model.ListResourceConfigurationsRequest
import aws.sdk.kotlin.services.vpclattice.model.ListResourceConfigurationsResponse
import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.vpclattice.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsRequest
import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsResponse
import aws.sdk.kotlin.services.vpclattice.model.PutAuthPolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.PutAuthPolicyResponse
import aws.sdk.kotlin.services.vpclattice.model.PutResourcePolicyRequest
import aws.sdk.kotlin.services.vpclattice.model.PutResourcePolicyResponse
import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsRequest
import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsResponse
import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleRequest
import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleResponse
import aws.sdk.kotlin.services.vpclattice.serde.CreateAccessLogSubscriptionOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.CreateResourceConfigurationOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.CreateResourceConfigurationOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.CreateRuleOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.CreateRuleOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAccessLogSubscriptionOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAccessLogSubscriptionOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAuthPolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteAuthPolicyOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteDomainVerificationOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteDomainVerificationOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteListenerOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteListenerOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteResourceConfigurationOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteResourceConfigurationOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteServiceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteServiceOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetAuthPolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetAuthPolicyOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetListenerOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetListenerOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetResourceConfigurationOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetResourceConfigurationOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetServiceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetServiceOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetTargetGroupOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetTargetGroupOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListDomainVerificationsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListDomainVerificationsOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListResourceConfigurationsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListResourceConfigurationsOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTargetGroupsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTargetGroupsOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.PutAuthPolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.PutAuthPolicyOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.PutResourcePolicyOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.PutResourcePolicyOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.RegisterTargetsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.RegisterTargetsOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.UpdateRuleOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.UpdateRuleOperationSerializer
import aws.sdk.kotlin.services.vpclattice.transform.CreateAccessLogSubscriptionOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Version string of the service API this client is written against. It is internal, so only code
 * in this module can read it.
 */
internal const val ServiceApiVersion = "2022-11-30"

/**
 * The VPC Lattice client: each operation serializes its request, sends it to [endpointUrl] (such
 * as http://127.0.0.1:8080) and reads the response, throwing the modeled exception for an error.
 */
public class DefaultVpcLatticeClient(private val endpointUrl: String) {
    /**
     * One engine is built with each client and shared by every operation it runs, including calls
     * made at the same time. Building a new client gives a separate engine.
     */
    private val engine = JdkHttpEngine()

    /**
     * Runs one operation from start to finish. The type parameters tie the serializer to the input
     * type and the deserializer to the output type, but nothing checks that both belong to the
     * same operation. Each public method must pass the matching pair by name. Any exception from
     * serializing, sending, reading the body or deserializing reaches the caller unchanged.
     * Nothing here catches it, retries or wraps it, so a failed call gives no partial result.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A new context is made for every call and not kept afterwards, so concurrent or later
        // calls never see each other's attributes. The same instance goes to both serialize and
        // deserialize, which lets anything the serializer records be read back while the response
        // is decoded.
        val context = ExecutionContext()
        // The serializer returns a request builder that has no endpoint yet. build(endpointUrl)
        // joins the operation's path and query onto this client's base URL, so every operation
        // goes to the host given at construction. Sending waits for the round trip to complete
        // before the body is read on the next line.
        val call = engine.roundTrip(serializer.serialize(context, input).build(endpointUrl))
        // The whole response body is read into memory before deserializing, as the NonStreaming
        // contract expects. A large list page is therefore held in full, and the stream has been
        // read to its end by the time the deserializer runs. The deserializer gets both the call,
        // for status and headers, and these bytes, so it decides whether to return an output or
        // throw.
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }

    /** Lists the listeners of a service, one page at a time. */
    public suspend fun listListeners(input: ListListenersRequest): ListListenersResponse =
        execute(input, ListListenersOperationSerializer(), ListListenersOperationDeserializer())

    /** Reads the auth policy of a service or service network, with its state. */
    public suspend fun getAuthPolicy(input: GetAuthPolicyRequest): GetAuthPolicyResponse =
        execute(input, GetAuthPolicyOperationSerializer(), GetAuthPolicyOperationDeserializer())

    /** Sets (creates or replaces) the auth policy of a service or service network. */
    public suspend fun putAuthPolicy(input: PutAuthPolicyRequest): PutAuthPolicyResponse =
        execute(input, PutAuthPolicyOperationSerializer(), PutAuthPolicyOperationDeserializer())

    /** Removes the auth policy of a service or service network. */
    public suspend fun deleteAuthPolicy(input: DeleteAuthPolicyRequest): DeleteAuthPolicyResponse =
        execute(input, DeleteAuthPolicyOperationSerializer(), DeleteAuthPolicyOperationDeserializer())

    /** Attaches a resource-based policy, for sharing, to a service or service network named by its ARN. */
    public suspend fun putResourcePolicy(input: PutResourcePolicyRequest): PutResourcePolicyResponse =
        execute(input, PutResourcePolicyOperationSerializer(), PutResourcePolicyOperationDeserializer())

    /** Creates a resource configuration; with no clientToken given, the request carries a new one. */
    public suspend fun createResourceConfiguration(input: CreateResourceConfigurationRequest): CreateResourceConfigurationResponse =
        execute(input, CreateResourceConfigurationOperationSerializer(), CreateResourceConfigurationOperationDeserializer())

    /** Gets a resource configuration by its ID or ARN. */
    public suspend fun getResourceConfiguration(input: GetResourceConfigurationRequest): GetResourceConfigurationResponse =
        execute(input, GetResourceConfigurationOperationSerializer(), GetResourceConfigurationOperationDeserializer())

    /** Lists resource configurations, one page at a time. */
    public suspend fun listResourceConfigurations(input: ListResourceConfigurationsRequest): ListResourceConfigurationsResponse =
        execute(input, ListResourceConfigurationsOperationSerializer(), ListResourceConfigurationsOperationDeserializer())

    /** Deletes a resource configuration by its ID or ARN. */
    public suspend fun deleteResourceConfiguration(input: DeleteResourceConfigurationRequest): DeleteResourceConfigurationResponse =
        execute(input, DeleteResourceConfigurationOperationSerializer(), DeleteResourceConfigurationOperationDeserializer())
    /** Gets a service: its status, DNS entry, auth type and timestamps. */
    public suspend fun getService(input: GetServiceRequest): GetServiceResponse =
        execute(input, GetServiceOperationSerializer(), GetServiceOperationDeserializer())

    /** Deletes a service; the response tells the status it is left in. */
    public suspend fun deleteService(input: DeleteServiceRequest): DeleteServiceResponse =
        execute(input, DeleteServiceOperationSerializer(), DeleteServiceOperationDeserializer())

    /** Gets a target group: its type, status, config with health check, and the services it serves. */
    public suspend fun getTargetGroup(input: GetTargetGroupRequest): GetTargetGroupResponse =
        execute(input, GetTargetGroupOperationSerializer(), GetTargetGroupOperationDeserializer())

    /** Lists target groups, filtered by VPC and type, one page at a time. */
    public suspend fun listTargetGroups(input: ListTargetGroupsRequest): ListTargetGroupsResponse =
        execute(input, ListTargetGroupsOperationSerializer(), ListTargetGroupsOperationDeserializer())

    /** Registers targets with a target group; each target comes back as successful or unsuccessful. */
    public suspend fun registerTargets(input: RegisterTargetsRequest): RegisterTargetsResponse =
        execute(input, RegisterTargetsOperationSerializer(), RegisterTargetsOperationDeserializer())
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
    /** Gets a listener of a service, with its default action. */
    public suspend fun getListener(input: GetListenerRequest): GetListenerResponse =
        execute(input, GetListenerOperationSerializer(), GetListenerOperationDeserializer())

    /** Deletes a listener of a service. */
    public suspend fun deleteListener(input: DeleteListenerRequest): DeleteListenerResponse =
        execute(input, DeleteListenerOperationSerializer(), DeleteListenerOperationDeserializer())

    /** Adds a rule to a listener; a rule of the same name already there is a ConflictException. */
    public suspend fun createRule(input: CreateRuleRequest): CreateRuleResponse =
        execute(input, CreateRuleOperationSerializer(), CreateRuleOperationDeserializer())

    /** Changes the action, match or priority of a listener's rule. */
    public suspend fun updateRule(input: UpdateRuleRequest): UpdateRuleResponse =
        execute(input, UpdateRuleOperationSerializer(), UpdateRuleOperationDeserializer())
}

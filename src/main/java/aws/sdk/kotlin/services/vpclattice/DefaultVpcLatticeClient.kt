package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteServiceResponse
import aws.sdk.kotlin.services.vpclattice.model.GetServiceRequest
import aws.sdk.kotlin.services.vpclattice.model.GetServiceResponse
import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupRequest
import aws.sdk.kotlin.services.vpclattice.model.GetTargetGroupResponse
import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ListListenersResponse
import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsRequest
import aws.sdk.kotlin.services.vpclattice.model.ListTargetGroupsResponse
import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsRequest
import aws.sdk.kotlin.services.vpclattice.model.RegisterTargetsResponse
import aws.sdk.kotlin.services.vpclattice.serde.DeleteServiceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteServiceOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetServiceOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetServiceOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetTargetGroupOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetTargetGroupOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTargetGroupsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListTargetGroupsOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.RegisterTargetsOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.RegisterTargetsOperationSerializer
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
}

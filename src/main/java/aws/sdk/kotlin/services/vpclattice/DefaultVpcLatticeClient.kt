package aws.sdk.kotlin.services.vpclattice

import aws.sdk.kotlin.services.vpclattice.model.CreateRuleRequest
import aws.sdk.kotlin.services.vpclattice.model.CreateRuleResponse
import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerRequest
import aws.sdk.kotlin.services.vpclattice.model.DeleteListenerResponse
import aws.sdk.kotlin.services.vpclattice.model.GetListenerRequest
import aws.sdk.kotlin.services.vpclattice.model.GetListenerResponse
import aws.sdk.kotlin.services.vpclattice.model.ListListenersRequest
import aws.sdk.kotlin.services.vpclattice.model.ListListenersResponse
import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleRequest
import aws.sdk.kotlin.services.vpclattice.model.UpdateRuleResponse
import aws.sdk.kotlin.services.vpclattice.serde.CreateRuleOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.CreateRuleOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteListenerOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.DeleteListenerOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.GetListenerOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.GetListenerOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.ListListenersOperationSerializer
import aws.sdk.kotlin.services.vpclattice.serde.UpdateRuleOperationDeserializer
import aws.sdk.kotlin.services.vpclattice.serde.UpdateRuleOperationSerializer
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

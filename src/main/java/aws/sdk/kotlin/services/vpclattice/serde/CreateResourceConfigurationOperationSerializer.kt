/*
 * Builds the HTTP request for creating a resource configuration: a POST to /resourceconfigurations
 * whose body is a JSON object. The serializer class fixes the method and path, then asks
 * serializeCreateResourceConfigurationOperationBody for the body bytes. That function writes each
 * non-null request property under its JSON key and fills in a client token when none was given.
 * The class then adds a JSON content type whenever the resulting body is not empty.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.CreateResourceConfigurationRequest
import aws.sdk.kotlin.services.vpclattice.model.ProtocolType
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationType
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateResourceConfigurationOperationSerializer : HttpSerializer.NonStreaming<CreateResourceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateResourceConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned as already-encoded text, so it is used exactly as written.
        builder.url.path.encoded = "/resourceconfigurations"
        val payload = serializeCreateResourceConfigurationOperationBody(context, input)
        // The body bytes are always produced, since the serialized object holds at least
        // clientToken.
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header that is already present unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the UTF-8 JSON bytes of one object; properties that are null on input are omitted
 * entirely rather than written as JSON null.
 */
internal fun serializeCreateResourceConfigurationOperationBody(context: ExecutionContext, input: CreateResourceConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val AllowAssociationToShareableServiceNetworkDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowAssociationToShareableServiceNetwork"))
    val ClientTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CustomDomainNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val DomainVerificationIdentifierDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainVerificationIdentifier"))
    val GroupDomainDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupDomain"))
    val NameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PortRangesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("portRanges"))
    val ProtocolDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val ResourceConfigurationDefinitionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceConfigurationDefinition"))
    val ResourceConfigurationGroupIdentifierDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationGroupIdentifier"))
    val ResourceGatewayIdentifierDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceGatewayIdentifier"))
    val TagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    
    // Groups the field descriptors into the object descriptor that serializeStruct writes.
    val objDescriptor = SdkObjectDescriptor.build {
        field(AllowAssociationToShareableServiceNetworkDescriptor)
        field(ClientTokenDescriptor)
        field(CustomDomainNameDescriptor)
        field(DomainVerificationIdentifierDescriptor)
        field(GroupDomainDescriptor)
        field(NameDescriptor)
        field(PortRangesDescriptor)
        field(ProtocolDescriptor)
        field(ResourceConfigurationDefinitionDescriptor)
        field(ResourceConfigurationGroupIdentifierDescriptor)
        field(ResourceGatewayIdentifierDescriptor)
        field(TagsDescriptor)
        field(TypeDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        input.allowAssociationToShareableServiceNetwork?.let { field(AllowAssociationToShareableServiceNetworkDescriptor, it) }
        // clientToken is always written: the caller's value when set, otherwise a new token from
        // the context's idempotencyTokenProvider, so each call without a token gets a freshly
        // generated one.
        input.clientToken?.let { field(ClientTokenDescriptor, it) } ?: field(ClientTokenDescriptor, context.idempotencyTokenProvider.generateToken())
        input.customDomainName?.let { field(CustomDomainNameDescriptor, it) }
        input.domainVerificationIdentifier?.let { field(DomainVerificationIdentifierDescriptor, it) }
        input.groupDomain?.let { field(GroupDomainDescriptor, it) }
        input.name?.let { field(NameDescriptor, it) }
        // The list is written element by element in its own order; an empty but non-null list
        // produces an empty JSON array.
        input.portRanges?.let {list1 -> listField(PortRangesDescriptor) {
            for (entry0 in list1) {
                serializeString(entry0)
            }
        }}
        // Enums are written as their value string, not their Kotlin name.
        input.protocol?.let { field(ProtocolDescriptor, it.value) }
        // The nested definition is written by the function reference, inside this object under its
        // own key.
        input.resourceConfigurationDefinition?.let { field(ResourceConfigurationDefinitionDescriptor, it, ::serializeResourceConfigurationDefinitionDocument) }
        input.resourceConfigurationGroupIdentifier?.let { field(ResourceConfigurationGroupIdentifierDescriptor, it) }
        input.resourceGatewayIdentifier?.let { field(ResourceGatewayIdentifierDescriptor, it) }
        // Each map entry becomes a key and string value pair in a nested JSON object; an empty map
        // gives {}.
        input.tags?.let {map1 -> mapField(TagsDescriptor) {
            for ((key0, value0) in map1) {
                entry(key0, value0)}
        }}
        input.type?.let { field(TypeDescriptor, it.value) }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}

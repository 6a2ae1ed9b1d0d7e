/*
 * Writes a resource configuration definition union as an object whose only key is ipResource, and
 * delegates that key's contents to serializeIpResourceDocument.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes exactly one member of the union.
 */
internal fun serializeResourceConfigurationDefinitionDocument(serializer: Serializer, input: ResourceConfigurationDefinition) {
    val IPRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ipResource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPRESOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An SdkUnknown, as produced when a response held a member this client can't read, throws
        // SerializationException, so such a value can't be sent back in a request.
        when (input) {
            is ResourceConfigurationDefinition.IpResource -> field(IPRESOURCE_DESCRIPTOR, input.value, ::serializeIpResourceDocument)
            is ResourceConfigurationDefinition.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}

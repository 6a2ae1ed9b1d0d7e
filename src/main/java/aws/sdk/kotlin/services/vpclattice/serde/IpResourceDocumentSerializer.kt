/*
 * Writes an IP resource as a JSON object with its single key;
 * serializeResourceConfigurationDefinitionDocument uses it for the ipResource member.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.IpResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * A null ipAddress is left out.
 */
internal fun serializeIpResourceDocument(serializer: Serializer, input: IpResource) {
    val IPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddress"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPADDRESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With ipAddress null the output is the empty object {}, not a missing value.
        input.ipAddress?.let { field(IPADDRESS_DESCRIPTOR, it) }
    }
}

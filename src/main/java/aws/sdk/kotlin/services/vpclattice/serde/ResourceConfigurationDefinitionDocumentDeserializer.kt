/*
 * Reads a resource configuration definition union. Only the ipResource member is understood, and
 * its object is read by deserializeIpResourceDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ResourceConfigurationDefinition union member; a member this client doesn't know
 * (dnsResource, arnResource, ...) is skipped and reads as SdkUnknown.
 */
internal fun deserializeResourceConfigurationDefinitionDocument(deserializer: Deserializer): ResourceConfigurationDefinition {
    // If this is still null after the loop, no member key appeared, and the function throws
    // DeserializationException at the end.
    var value: ResourceConfigurationDefinition? = null
    val IPRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ipResource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(IPRESOURCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole ipResource object from the shared
                // deserializer, so the loop resumes at this object's next key.
                IPRESOURCE_DESCRIPTOR.index -> value = ResourceConfigurationDefinition.IpResource(deserializeIpResourceDocument(deserializer))
                null -> break@loop
                else -> {
                    // skipValue consumes the unknown member's whole value, nested objects
                    // included, before the next key is sought. The result becomes SdkUnknown even
                    // if ipResource came earlier.
                    skipValue()
                    value = ResourceConfigurationDefinition.SdkUnknown
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ResourceConfigurationDefinition")
}

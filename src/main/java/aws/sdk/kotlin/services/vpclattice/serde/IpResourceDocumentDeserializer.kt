/*
 * Reads a JSON object into an IpResource, keeping only the ipAddress string and skipping every
 * other key.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.IpResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeIpResourceDocument(deserializer: Deserializer): IpResource {
    val builder = IpResource.Builder()
    val IPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddress"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPADDRESS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null after the last key, and unrecognised
        // keys have their values skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
               IPADDRESS_DESCRIPTOR.index -> builder.ipAddress = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If the object has no ipAddress key, the builder field is never assigned before correctErrors
    // and build run.
    builder.correctErrors()
    return builder.build()
}

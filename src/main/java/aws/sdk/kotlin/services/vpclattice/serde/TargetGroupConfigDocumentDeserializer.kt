/*
 * Reads one target group configuration object into a TargetGroupConfig. Seven descriptors map the
 * JSON keys to indexes, and each matched value is stored on the builder. Four of those values are
 * turned from strings into enums on the way. The healthCheck object is handed to its own reader
 * before the loop goes on with the next key.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.IpAddressType
import aws.sdk.kotlin.services.vpclattice.model.LambdaEventStructureVersion
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupConfig
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupProtocol
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupProtocolVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a TargetGroupConfig; the nested healthCheck object is read on through
 * the same deserializer.
 */
internal fun deserializeTargetGroupConfigDocument(deserializer: Deserializer): TargetGroupConfig {
    val builder = TargetGroupConfig.Builder()
    // Marked Struct because its value is a whole JSON object, not a scalar.
    val HEALTHCHECK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("healthCheck"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddressType"))
    val LAMBDAEVENTSTRUCTUREVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lambdaEventStructureVersion"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val PROTOCOLVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocolVersion"))
    val VPCIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEALTHCHECK_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(LAMBDAEVENTSTRUCTUREVERSION_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(PROTOCOLVERSION_DESCRIPTOR)
        field(VPCIDENTIFIER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // deserializeHealthCheckConfigDocument has to consume the whole nested object; if
                // it stopped early, the next findNextFieldIndex here would see a key from inside
                // healthCheck.
                HEALTHCHECK_DESCRIPTOR.index -> builder.healthCheck = deserializeHealthCheckConfigDocument(deserializer)
                // Each enum key is read as a string and passed to that enum's fromValue, so the
                // enum type, not this loop, decides how an unrecognised value is handled.
                IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = IpAddressType.fromValue(deserializeString())
                LAMBDAEVENTSTRUCTUREVERSION_DESCRIPTOR.index -> builder.lambdaEventStructureVersion = LambdaEventStructureVersion.fromValue(deserializeString())
                // port and vpcIdentifier are stored as read, without conversion.
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = TargetGroupProtocol.fromValue(deserializeString())
                PROTOCOLVERSION_DESCRIPTOR.index -> builder.protocolVersion = TargetGroupProtocolVersion.fromValue(deserializeString())
                VPCIDENTIFIER_DESCRIPTOR.index -> builder.vpcIdentifier = deserializeString()
                // Only null ends the loop; after that deserializeStruct returns and the builder is
                // finished.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}

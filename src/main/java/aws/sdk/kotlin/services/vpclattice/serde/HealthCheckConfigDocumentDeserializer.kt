/*
 * Reads a HealthCheckConfig from a JSON-style struct. It first pairs each expected key with a
 * field descriptor and registers them all on an object descriptor. It then loops over the struct's
 * fields and dispatches on the index the deserializer reports. Numbers, booleans and strings are
 * read directly, the two enums go through fromValue, and the nested matcher is handed to
 * deserializeMatcherDocument on the same deserializer. The builder collects each value until
 * correctErrors and build produce the result.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HealthCheckConfig
import aws.sdk.kotlin.services.vpclattice.model.HealthCheckProtocolVersion
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupProtocol
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeHealthCheckConfigDocument(deserializer: Deserializer): HealthCheckConfig {
    val builder = HealthCheckConfig.Builder()
    // Descriptors are rebuilt on every call. Each one pairs a JSON key with its expected kind, and
    // the key strings must match the ones the serializer writes, or those values fall to the else
    // branch and are skipped.
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))
    val HEALTHCHECKINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("healthCheckIntervalSeconds"))
    val HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("healthCheckTimeoutSeconds"))
    val HEALTHYTHRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("healthyThresholdCount"))
    val MATCHER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("matcher"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val PROTOCOLVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocolVersion"))
    val UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unhealthyThresholdCount"))

    // Registering the fields here gives each descriptor the index that the when below compares
    // against findNextFieldIndex.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR)
        field(HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR)
        field(HEALTHYTHRESHOLDCOUNT_DESCRIPTOR)
        field(MATCHER_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(PROTOCOLVERSION_DESCRIPTOR)
        field(UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order, and a key repeated in the input is assigned again, so
            // its last value wins.
            when (findNextFieldIndex()) {
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                HEALTHCHECKINTERVALSECONDS_DESCRIPTOR.index -> builder.healthCheckIntervalSeconds = deserializeInt()
                HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR.index -> builder.healthCheckTimeoutSeconds = deserializeInt()
                HEALTHYTHRESHOLDCOUNT_DESCRIPTOR.index -> builder.healthyThresholdCount = deserializeInt()
                // The nested struct is read by the same deserializer, so the loop can resume at
                // the key that follows the matcher.
                MATCHER_DESCRIPTOR.index -> builder.matcher = deserializeMatcherDocument(deserializer)
                PATH_DESCRIPTOR.index -> builder.path = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                // The protocol string is mapped through fromValue, and what an unrecognised string
                // becomes is decided there, not here.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = TargetGroupProtocol.fromValue(deserializeString())
                PROTOCOLVERSION_DESCRIPTOR.index -> builder.protocolVersion = HealthCheckProtocolVersion.fromValue(deserializeString())
                UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR.index -> builder.unhealthyThresholdCount = deserializeInt()
                // A null index means the struct has no more fields. Unknown keys fall to else and
                // have their values skipped, so an unexpected field does not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys missing from the input leave their builder properties unassigned, and correctErrors
    // runs on the builder before build creates the HealthCheckConfig.
    return builder.correctErrors().build()
}

/*
 * Writes a HealthCheckConfig as a struct, the mirror of deserializeHealthCheckConfigDocument. It
 * builds field descriptors with the same JSON keys and kinds, registers them on an object
 * descriptor, then emits each property that is set. Null properties are omitted rather than
 * written as null. The two enums are written as their value strings, and the nested matcher is
 * delegated to serializeMatcherDocument. Output goes to the serializer passed in.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HealthCheckConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeHealthCheckConfigDocument(serializer: Serializer, input: HealthCheckConfig) {
    // Key names and kinds here must stay identical to those in the deserializer, or a round trip
    // would skip the field on read.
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

    // Fields are written in the order of the calls below, which differs from the registration
    // order here.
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each let runs only when the property is non-null, so an unset property produces no key
        // at all. For example, a config with only enabled and port set yields a struct with just
        // those two keys.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        // Enums are written through value, the same string form that fromValue reads back.
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
        input.protocolVersion?.let { field(PROTOCOLVERSION_DESCRIPTOR, it.value) }
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        input.path?.let { field(PATH_DESCRIPTOR, it) }
        input.healthCheckIntervalSeconds?.let { field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR, it) }
        input.healthCheckTimeoutSeconds?.let { field(HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR, it) }
        input.healthyThresholdCount?.let { field(HEALTHYTHRESHOLDCOUNT_DESCRIPTOR, it) }
        input.unhealthyThresholdCount?.let { field(UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR, it) }
        // The matcher is written last, as a nested struct that serializeMatcherDocument produces
        // with the same serializer.
        input.matcher?.let { field(MATCHER_DESCRIPTOR, it, ::serializeMatcherDocument) }
    }
}

/*
 * Reads one resource configuration summary from a shared Deserializer. Descriptors give each JSON
 * key an index, the loop dispatches on the index of each key found, and the builder collects the
 * values before correctErrors and build. Strings are stored as they are, timestamps are parsed,
 * and status and type are converted through their fromValue functions while parsing.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationStatus
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationSummary
import aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a ResourceConfigurationSummary; other keys are skipped.
 */
internal fun deserializeResourceConfigurationSummaryDocument(deserializer: Deserializer): ResourceConfigurationSummary {
    val builder = ResourceConfigurationSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // Both timestamp fields are typed as Timestamp here, but the format used to read them is
    // chosen at the read call, not by this descriptor.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESOURCECONFIGURATIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceConfigurationGroupId"))
    val RESOURCEGATEWAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceGatewayId"))
    // status is declared as a plain String kind while type is Enum, yet both are read the same
    // way, with deserializeString followed by fromValue.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCECONFIGURATIONGROUPID_DESCRIPTOR)
        field(RESOURCEGATEWAYID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // The descriptor order above does not have to match the key order in the JSON; matching is by
    // name, so keys may arrive in any order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are read as ISO 8601 text, not as epoch seconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RESOURCECONFIGURATIONGROUPID_DESCRIPTOR.index -> builder.resourceConfigurationGroupId = deserializeString()
                RESOURCEGATEWAYID_DESCRIPTOR.index -> builder.resourceGatewayId = deserializeString()
                // The conversion happens during parsing, so the builder never holds the raw status
                // or type string.
                STATUS_DESCRIPTOR.index -> builder.status = ResourceConfigurationStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = ResourceConfigurationType.fromValue(deserializeString())
                // null marks the end of the object. A key not listed in OBJ_DESCRIPTOR falls to
                // skipValue and is dropped without error.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build so any defaults it applies cover the fields this object
    // lacked.
    return builder.correctErrors().build()
}

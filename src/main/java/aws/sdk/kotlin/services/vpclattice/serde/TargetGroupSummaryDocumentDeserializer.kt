/*
 * Reads one JSON object into a TargetGroupSummary. Field descriptors pair each JSON key with its
 * wire kind, and the object descriptor groups them. A single pass over the object's keys then
 * fills a builder, which is corrected and built at the end. Keys without a descriptor are skipped.
 * The list under serviceArns is read element by element, and null elements are rejected.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.IpAddressType
import aws.sdk.kotlin.services.vpclattice.model.LambdaEventStructureVersion
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupProtocol
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupSummary
import aws.sdk.kotlin.services.vpclattice.model.TargetGroupType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The deserializer must be positioned at the start of the object. Keys absent from the JSON leave
 * their builder properties untouched, so what the built summary holds for them depends on
 * correctErrors and build.
 */
internal fun deserializeTargetGroupSummaryDocument(deserializer: Deserializer): TargetGroupSummary {
    val builder = TargetGroupSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddressType"))
    val LAMBDAEVENTSTRUCTUREVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lambdaEventStructureVersion"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val SERVICEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("serviceArns"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val VPCIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcIdentifier"))
    // Each field descriptor gets its index when it is registered here, and the when below matches
    // on those indices. A descriptor left out of this block would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(LAMBDAEVENTSTRUCTUREVERSION_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SERVICEARNS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VPCIDENTIFIER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends, which is the loop's only exit. Any
        // value that matches no descriptor falls to skipValue, so unknown keys are consumed but
        // not stored. A repeated key overwrites the earlier value, because each branch just
        // assigns.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are parsed as ISO 8601 text rather than as epoch numbers, and
                // lastUpdatedAt uses the same format.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Enum-typed fields are read as raw strings and converted through fromValue, so
                // the mapping from wire text happens here rather than inside the deserializer.
                IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = IpAddressType.fromValue(deserializeString())
                LAMBDAEVENTSTRUCTUREVERSION_DESCRIPTOR.index -> builder.lambdaEventStructureVersion = LambdaEventStructureVersion.fromValue(deserializeString())
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = TargetGroupProtocol.fromValue(deserializeString())
                // The list is read through the outer deserializer with its own descriptor. An
                // empty JSON array yields an empty list. A null element aborts the whole read with
                // DeserializationException instead of being dropped.
                SERVICEARNS_DESCRIPTOR.index -> builder.serviceArns = deserializer.deserializeList(SERVICEARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'serviceArns'.")
                        }
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                STATUS_DESCRIPTOR.index -> builder.status = TargetGroupStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = TargetGroupType.fromValue(deserializeString())
                VPCIDENTIFIER_DESCRIPTOR.index -> builder.vpcIdentifier = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop, so it sees every value read from the object.
    builder.correctErrors()
    return builder.build()
}

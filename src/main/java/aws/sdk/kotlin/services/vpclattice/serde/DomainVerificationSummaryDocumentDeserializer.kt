/*
 * Reads a DomainVerificationSummary from a structured document, such as JSON, by matching each
 * field name to a descriptor and copying the value into a builder. Every descriptor is registered
 * in OBJ_DESCRIPTOR, and the index that findNextFieldIndex reports is compared against each
 * descriptor's index; fields that match nothing are skipped. The tags map is read inline. The
 * txtMethodConfig object is passed to deserializeTxtMethodConfigDocument on the same deserializer,
 * so both share one stream position. The builder is finished with correctErrors and then build, in
 * that order.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.DomainVerificationSummary
import aws.sdk.kotlin.services.vpclattice.model.VerificationStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDomainVerificationSummaryDocument(deserializer: Deserializer): DomainVerificationSummary {
    val builder = DomainVerificationSummary.Builder()
    // Each descriptor pairs a wire name with a kind, and the kind tells the deserializer how the
    // value is encoded; for example, createdAt and lastVerifiedTime are timestamps rather than
    // plain strings.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTVERIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastVerifiedTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TXTMETHODCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("txtMethodConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTVERIFIEDTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TXTMETHODCONFIG_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object; a field that
    // appears twice is simply assigned again, so its last occurrence wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are parsed as ISO 8601 text, not as epoch numbers.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTVERIFIEDTIME_DESCRIPTOR.index -> builder.lastVerifiedTime = deserializeInstant(TimestampFormat.ISO_8601)
                // The raw string goes through VerificationStatus.fromValue rather than being
                // stored as text.
                STATUS_DESCRIPTOR.index -> builder.status = VerificationStatus.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A null map value fails the whole summary with DeserializationException;
                        // a repeated key overwrites the earlier value, so {"a":"1","a":"2"} yields
                        // a=2.
                        val value0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                        col0[key0] = value0
                    }
                    col0
                }
                TXTMETHODCONFIG_DESCRIPTOR.index -> builder.txtMethodConfig = deserializeTxtMethodConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs on the partly filled builder before build; fields missing from the document were never
    // assigned above.
    builder.correctErrors()
    return builder.build()
}

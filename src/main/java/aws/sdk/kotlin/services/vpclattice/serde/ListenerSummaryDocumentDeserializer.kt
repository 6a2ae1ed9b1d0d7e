/*
 * Reads one listener summary JSON object into a ListenerSummary by looping over its keys until the
 * deserializer reports that none are left. Each key is matched to a field descriptor index, and
 * its value is decoded according to that field's kind and stored in the builder. Keys with no
 * matching descriptor are skipped. Each descriptor declared below must be registered in
 * OBJ_DESCRIPTOR for its key to be matched.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol
import aws.sdk.kotlin.services.vpclattice.model.ListenerSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeListenerSummaryDocument(deserializer: Deserializer): ListenerSummary {
    val builder = ListenerSummary.Builder()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object has no more keys, and that is the only
        // way out of this loop. An empty object exits at once and leaves every builder field
        // unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> {
                    builder.arn = deserializeString()
                }
                CREATEDAT_DESCRIPTOR.index -> {
                    // Both timestamps are parsed as ISO 8601 text, not as epoch numbers.
                    builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                }
                ID_DESCRIPTOR.index -> {
                    builder.id = deserializeString()
                }
                LASTUPDATEDAT_DESCRIPTOR.index -> {
                    builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                }
                NAME_DESCRIPTOR.index -> {
                    builder.name = deserializeString()
                }
                PORT_DESCRIPTOR.index -> {
                    builder.port = deserializeInt()
                }
                PROTOCOL_DESCRIPTOR.index -> {
                    builder.protocol = ListenerProtocol.fromValue(deserializeString())
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any field never seen in the input keeps the builder's default when correctErrors and build
    // run.
    return builder.correctErrors()
        .build()
}

private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

private val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))

private val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))

private val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))

private val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))

/**
 * Fields are registered in declaration order, but incoming keys may arrive in any order, because
 * the loop above dispatches on index rather than position.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
    field(CREATEDAT_DESCRIPTOR)
    field(ID_DESCRIPTOR)
    field(LASTUPDATEDAT_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
    field(PORT_DESCRIPTOR)
    field(PROTOCOL_DESCRIPTOR)
}

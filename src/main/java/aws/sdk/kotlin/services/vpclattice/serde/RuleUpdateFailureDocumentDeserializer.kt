/*
 * Reads a JSON object reporting one rule update that failed into a RuleUpdateFailure. Its three
 * keys, failureCode, failureMessage and ruleIdentifier, are all strings and are copied onto a
 * builder. It uses the same descriptor-index loop as the other readers: known keys are stored,
 * unknown ones skipped, and the builder is corrected and built at the end.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.RuleUpdateFailure
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRuleUpdateFailureDocument(deserializer: Deserializer): RuleUpdateFailure {
    val builder = RuleUpdateFailure.Builder()
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureMessage"))
    val RULEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ruleIdentifier"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREMESSAGE_DESCRIPTOR)
        field(RULEIDENTIFIER_DESCRIPTOR)
    }
        // Each pass reads one key, and its value is either stored or skipped, so the cursor always
        // advances before the next findNextFieldIndex call.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
loop@ while (true) {
            when (findNextFieldIndex()) {
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString()
                FAILUREMESSAGE_DESCRIPTOR.index -> builder.failureMessage = deserializeString()
                RULEIDENTIFIER_DESCRIPTOR.index -> builder.ruleIdentifier = deserializeString()
                // A null index means the object has ended; unrecognised keys are consumed by
                // skipValue instead of failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys missing from the JSON stay unset on the builder until correctErrors runs and build
    // produces the result.
    return builder.apply { correctErrors() }.build()
}

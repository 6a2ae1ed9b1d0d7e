/*
 * Writes a FixedResponseAction as an object with a single integer field named statusCode, the same
 * name and kind that the matching deserializer reads back.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFixedResponseActionDocument(serializer: Serializer, input: FixedResponseAction) {
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("statusCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
    }
    // The descriptor passed to field must be the one registered in OBJ_DESCRIPTOR, so that the
    // name and kind written match the object's layout.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(STATUSCODE_DESCRIPTOR, input.statusCode)
    }
}

/*
 * Writes an HttpMatch as a JSON object under the same three key names that
 * deserializeHttpMatchDocument reads. Each member is written only when it is non-null, so absent
 * members are left out instead of being emitted as JSON null. Nested values go to the path-match
 * and header-match document serializers.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.HttpMatch
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeHttpMatchDocument(serializer: Serializer, input: HttpMatch) {
    val HEADERMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("headerMatches"))
    val METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("method"))
    val PATHMATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pathMatch"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEADERMATCHES_DESCRIPTOR)
        field(METHOD_DESCRIPTOR)
        field(PATHMATCH_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are emitted in the order of these statements (method, pathMatch, headerMatches),
        // not the order in which the descriptors were registered.
        input.method?.let { field(METHOD_DESCRIPTOR, it) }
        input.pathMatch?.let { field(PATHMATCH_DESCRIPTOR, it, ::serializePathMatchDocument) }
        // An empty but non-null list still produces an empty JSON array, with one nested object
        // per element in input order.
        if (input.headerMatches != null) {
            listField(HEADERMATCHES_DESCRIPTOR) {
                for (el0 in input.headerMatches) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeHeaderMatchDocument))
                }
            }
        }
    }
}

/*
 * Parses a JSON error body into a ServiceQuotaExceededException builder supplied by the caller.
 * The bytes are wrapped in a JsonDeserializer, five string fields are declared, and message,
 * quotaCode, resourceId, resourceType and serviceCode are set as their keys appear. The function
 * neither corrects nor builds the builder; ServiceQuotaExceededExceptionDeserializer calls it and
 * then runs correctErrors and build. The JvmName annotation fixes the JVM class name that holds
 * this top-level function.
 */
@file:JvmName("ServiceQuotaExceededExceptionDeserializerKt")

package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Results are written into the given builder rather than returned, so the caller decides when the
 * exception is built.
 */
internal fun deserializeServiceQuotaExceededExceptionError(builder: ServiceQuotaExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
            
            val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val QUOTACODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("quotaCode"))
            val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
            val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
            val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceCode"))
            // Only these five keys are recognised; any other key in the error body reaches
            // skipValue.
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(MESSAGE_DESCRIPTOR)
    field(QUOTACODE_DESCRIPTOR)
    field(RESOURCEID_DESCRIPTOR)
    field(RESOURCETYPE_DESCRIPTOR)
    field(SERVICECODE_DESCRIPTOR)

            }
            // Each loop pass reads one field in input order; a key appearing twice leaves the
            // later value on the builder.
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                                QUOTACODE_DESCRIPTOR.index -> builder.quotaCode = deserializeString()
                                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                                SERVICECODE_DESCRIPTOR.index -> builder.serviceCode = deserializeString()
                                // A null index signals the end of the object and stops the loop.
                                null -> break@loop
                        else -> skipValue()
                    }
                }
            }
}

/*
 * Reads one JSON object describing a service network's VPC association into a
 * ServiceNetworkVpcAssociationSummary. Each field descriptor pairs a JSON key with its serial
 * kind, and the object descriptor built from them lets deserializeStruct map incoming keys to
 * descriptor indices. A loop asks for the next field index, stores the decoded value on the
 * builder and stops when no field is left. The nested dnsOptions object is handed to
 * deserializeDnsOptionsDocument on the same deserializer, and the builder is finalised with
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkVpcAssociationStatus
import aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkVpcAssociationSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The deserializer must be positioned at the start of this object; keys missing from the input
 * leave the matching builder property untouched by this function, so only keys present are set.
 */
internal fun deserializeServiceNetworkVpcAssociationSummaryDocument(deserializer: Deserializer): ServiceNetworkVpcAssociationSummary {
    val builder = ServiceNetworkVpcAssociationSummary.Builder()
        // Descriptors are created anew on every call and live only for this parse; their indices
        // are what the when branches below compare against.
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
            val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
            val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
            val DNSOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dnsOptions"))
            val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
            val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
            val PRIVATEDNSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("privateDnsEnabled"))
            val SERVICENETWORKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceNetworkArn"))
            val SERVICENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceNetworkId"))
            val SERVICENETWORKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceNetworkName"))
            val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
            val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
            // Only fields registered here can be matched by findNextFieldIndex; a key not listed
            // falls through to skipValue and is ignored.
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
    field(CREATEDAT_DESCRIPTOR)
    field(CREATEDBY_DESCRIPTOR)
    field(DNSOPTIONS_DESCRIPTOR)
    field(ID_DESCRIPTOR)
    field(LASTUPDATEDAT_DESCRIPTOR)
    field(PRIVATEDNSENABLED_DESCRIPTOR)
    field(SERVICENETWORKARN_DESCRIPTOR)
    field(SERVICENETWORKID_DESCRIPTOR)
    field(SERVICENETWORKNAME_DESCRIPTOR)
    field(STATUS_DESCRIPTOR)
    field(VPCID_DESCRIPTOR)

            }
            // The loop runs once per field present in the object, in input order, so a repeated
            // key overwrites the earlier value on the builder.
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                        // Both timestamp fields are decoded as ISO 8601 text rather than epoch
                        // numbers.
                        CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                        CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                        // Passing the same deserializer means the nested object is consumed in
                        // place, and reading resumes with the next key of this object afterwards.
                        DNSOPTIONS_DESCRIPTOR.index -> builder.dnsOptions = deserializeDnsOptionsDocument(deserializer)
                        ID_DESCRIPTOR.index -> builder.id = deserializeString()
                        LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                        PRIVATEDNSENABLED_DESCRIPTOR.index -> builder.privateDnsEnabled = deserializeBoolean()
                        SERVICENETWORKARN_DESCRIPTOR.index -> builder.serviceNetworkArn = deserializeString()
                        SERVICENETWORKID_DESCRIPTOR.index -> builder.serviceNetworkId = deserializeString()
                        SERVICENETWORKNAME_DESCRIPTOR.index -> builder.serviceNetworkName = deserializeString()
                        // The raw status string is converted to the enum type through fromValue
                        // before being stored.
                        STATUS_DESCRIPTOR.index -> builder.status = ServiceNetworkVpcAssociationStatus.fromValue(deserializeString())
                        VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                        // A null index means the object has no more fields, so the labelled break
                        // leaves the loop.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
            // correctErrors runs only after every field has been read, just before build.
            builder.correctErrors()
            return builder.build()
}

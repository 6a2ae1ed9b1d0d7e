/*
 * Holds an immutable summary of a service network–service association in thirteen nullable
 * properties, created only through Builder. The companion's invoke runs a DSL block on an empty
 * Builder and then calls build. copy seeds a Builder from an existing instance so that any field
 * the block leaves alone keeps its old value. equals, hashCode and toString all cover the same
 * thirteen fields by value.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Each property is read from the builder once, at construction, so changing the builder afterwards
 * does not alter an object already built.
 */
class ServiceNetworkServiceAssociationSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val createdBy: String? = builder.createdBy
    val customDomainName: String? = builder.customDomainName
    val dnsEntry: DnsEntry? = builder.dnsEntry
    val id: String? = builder.id
    val serviceArn: String? = builder.serviceArn
    val serviceId: String? = builder.serviceId
    val serviceName: String? = builder.serviceName
    val serviceNetworkArn: String? = builder.serviceNetworkArn
    val serviceNetworkId: String? = builder.serviceNetworkId
    val serviceNetworkName: String? = builder.serviceNetworkName
    val status: ServiceNetworkServiceAssociationStatus? = builder.status

    /**
     * For example, s.copy { status = ServiceNetworkServiceAssociationStatus.Active } returns a new
     * object with the other twelve fields unchanged, and s itself is untouched.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ServiceNetworkServiceAssociationSummary = Builder(this).apply(block).build()

    /**
     * Every field is printed, including null ones as "null", in the same order as the properties.
     */
    override fun toString(): String = buildString {
        append("ServiceNetworkServiceAssociationSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("customDomainName=$customDomainName,")
        append("dnsEntry=$dnsEntry,")
        append("id=$id,")
        append("serviceArn=$serviceArn,")
        append("serviceId=$serviceId,")
        append("serviceName=$serviceName,")
        append("serviceNetworkArn=$serviceNetworkArn,")
        append("serviceNetworkId=$serviceNetworkId,")
        append("serviceNetworkName=$serviceNetworkName,")
        append("status=$status")
        append(")")
    }

    /**
     * Uses the 31-multiplier scheme over the same fields that equals compares, with 0 for null, so
     * objects that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (customDomainName?.hashCode() ?: 0)
        result = 31 * result + (dnsEntry?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (serviceArn?.hashCode() ?: 0)
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (serviceNetworkArn?.hashCode() ?: 0)
        result = 31 * result + (serviceNetworkId?.hashCode() ?: 0)
        result = 31 * result + (serviceNetworkName?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, not just a subtype.
        if (other == null || this::class != other::class) return false

        other as ServiceNetworkServiceAssociationSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (createdBy != other.createdBy) return false
        if (customDomainName != other.customDomainName) return false
        if (dnsEntry != other.dnsEntry) return false
        if (id != other.id) return false
        if (serviceArn != other.serviceArn) return false
        if (serviceId != other.serviceId) return false
        if (serviceName != other.serviceName) return false
        if (serviceNetworkArn != other.serviceNetworkArn) return false
        if (serviceNetworkId != other.serviceNetworkId) return false
        if (serviceNetworkName != other.serviceNetworkName) return false
        if (status != other.status) return false

        return true
    }

    companion object {
        /**
         * Lets callers write ServiceNetworkServiceAssociationSummary { arn = "..." }, and any
         * field not set stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ServiceNetworkServiceAssociationSummary = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var createdBy: String? = null
        var customDomainName: String? = null
        var dnsEntry: DnsEntry? = null
        var id: String? = null
        var serviceArn: String? = null
        var serviceId: String? = null
        var serviceName: String? = null
        var serviceNetworkArn: String? = null
        var serviceNetworkId: String? = null
        var serviceNetworkName: String? = null
        var status: ServiceNetworkServiceAssociationStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ServiceNetworkServiceAssociationSummary): this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.createdBy = x.createdBy
            this.customDomainName = x.customDomainName
            this.dnsEntry = x.dnsEntry
            this.id = x.id
            this.serviceArn = x.serviceArn
            this.serviceId = x.serviceId
            this.serviceName = x.serviceName
            this.serviceNetworkArn = x.serviceNetworkArn
            this.serviceNetworkId = x.serviceNetworkId
            this.serviceNetworkName = x.serviceNetworkName
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): ServiceNetworkServiceAssociationSummary = ServiceNetworkServiceAssociationSummary(this)

        /**
         * Replaces any dnsEntry set earlier with the result of DnsEntry's companion invoke applied
         * to block.
         */
        fun dnsEntry(block: DnsEntry.Builder.() -> Unit) {
            this.dnsEntry = awsSdkKotlinServicesVpclatticeModelDnsEntryDslBuilderRef.invoke(block)
        }

        /**
         * Returns the same builder without changing any field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

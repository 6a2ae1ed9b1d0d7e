package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * The summary information for a domain verification.
 */
public class DomainVerificationSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the domain verification.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The date and time that the domain verification was created, in ISO-8601 format.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The verified domain name.
     */
    public val domainName: kotlin.String = requireNotNull(builder.domainName) { "A non-null value must be provided for domainName" }

    /**
     * The ID of the domain verification.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The date and time that the domain verifications were last checked, in ISO-8601 format.
     */
    public val lastVerifiedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastVerifiedTime

    /**
     * The verification status of the domain.
     */
    public val status: aws.sdk.kotlin.services.vpclattice.model.VerificationStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * The tags of the domain verifications.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * Defines the TXT method to verify the domain.
     */
    public val txtMethodConfig: aws.sdk.kotlin.services.vpclattice.model.TxtMethodConfig? = builder.txtMethodConfig

    public companion object {
        /**
         * Any required field left unset makes build() throw IllegalArgumentException from the
         * requireNotNull checks, so the block must set arn, createdAt, domainName, id and status.
         */
        public operator fun invoke(block: Builder.() -> Unit): DomainVerificationSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DomainVerificationSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("domainName=$domainName,")
        append("id=$id,")
        append("lastVerifiedTime=$lastVerifiedTime,")
        append("status=$status,")
        append("tags=$tags,")
        append("txtMethodConfig=$txtMethodConfig)")
    }

    /**
     * Uses the same fields as equals so equal summaries hash alike; each unset optional field adds
     * 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (domainName.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (lastVerifiedTime?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (txtMethodConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals this one.
        if (other == null || this::class != other::class) return false

        other as DomainVerificationSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (domainName != other.domainName) return false
        if (id != other.id) return false
        if (lastVerifiedTime != other.lastVerifiedTime) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (txtMethodConfig != other.txtMethodConfig) return false

        return true
    }

    /**
     * The builder starts from this summary's values, so the block only needs to set the fields
     * that change. The tags map is the same reference, not a copy.
     */
    public fun copy(block: Builder.() -> Unit = {}): DomainVerificationSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the domain verification.
         */
        public var arn: kotlin.String? = null

        /**
         * The date and time that the domain verification was created, in ISO-8601 format.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The verified domain name.
         */
        public var domainName: kotlin.String? = null

        /**
         * The ID of the domain verification.
         */
        public var id: kotlin.String? = null

        /**
         * The date and time that the domain verifications were last checked, in ISO-8601 format.
         */
        public var lastVerifiedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The verification status of the domain.
         */
        public var status: aws.sdk.kotlin.services.vpclattice.model.VerificationStatus? = null

        /**
         * The tags of the domain verifications.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        /**
         * Defines the TXT method to verify the domain.
         */
        public var txtMethodConfig: aws.sdk.kotlin.services.vpclattice.model.TxtMethodConfig? = null

        // Internal so other modules create builders only through invoke or copy; @PublishedApi
        // lets public inline code still call it.
        @PublishedApi

        internal constructor()

        @PublishedApi

        internal constructor(x: DomainVerificationSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.domainName = x.domainName
            this.id = x.id
            this.lastVerifiedTime = x.lastVerifiedTime
            this.status = x.status
            this.tags = x.tags
            this.txtMethodConfig = x.txtMethodConfig
        }

        @PublishedApi
        internal fun build(): DomainVerificationSummary = DomainVerificationSummary(this)

        /**
         * Defines the TXT method to verify the domain.
         */
        public inline fun txtMethodConfig(block: aws.sdk.kotlin.services.vpclattice.model.TxtMethodConfig.Builder.() -> Unit) {
            // Replaces any earlier txtMethodConfig with one built from the block.
            this.txtMethodConfig = awsSdkKotlinServicesVpclatticeModelTxtMethodConfigDslBuilderRef.invoke(block)
        }

        // Fills each required field that is still null with a placeholder so build() does not
        // throw. createdAt becomes the Unix epoch and status an SdkUnknown marker. Optional fields
        // stay null.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (domainName == null) domainName = ""
            if (id == null) id = ""
            if (status == null) status = aws.sdk.kotlin.services.vpclattice.model.VerificationStatus.SdkUnknown("no value provided")
            return this
        }
    }
}

// Companion of TxtMethodConfig, reachable from the inline DSL builder function.
@PublishedApi
internal val awsSdkKotlinServicesVpclatticeModelTxtMethodConfigDslBuilderRef = aws.sdk.kotlin.services.vpclattice.model.TxtMethodConfig

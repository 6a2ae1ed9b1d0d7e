package aws.sdk.kotlin.services.vpclattice.model

/**
 * Immutable result of an update; every field is nullable, so build() never fails on fields left
 * unset.
 */
public class UpdateServiceResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the service.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * Indicates the type of authentication used by the service.
     */
    public val authType: aws.sdk.kotlin.services.vpclattice.model.AuthType? = builder.authType

    /**
     * The Amazon Resource Name (ARN) of the certificate.
     */
    public val certificateArn: kotlin.String? = builder.certificateArn

    /**
     * The domain name of the service.
     */
    public val customDomainName: kotlin.String? = builder.customDomainName

    /**
     * The ID of the service.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The amount of time, in seconds, a connection to the service can be idle.
     */
    public val idleTimeoutSeconds: kotlin.Int? = builder.idleTimeoutSeconds

    /**
     * The name of the service.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Lets callers write UpdateServiceResponse { arn = "..." }: the block fills a fresh
         * Builder and build() runs once it returns.
         */
        public inline operator fun invoke(block: aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse = aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateServiceResponse(")
        append("arn=$arn,")
        append("authType=$authType,")
        append("certificateArn=$certificateArn,")
        append("customDomainName=$customDomainName,")
        append("id=$id,")
        append("idleTimeoutSeconds=$idleTimeoutSeconds,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Fields are folded in declaration order with multiplier 31, and null counts as 0. When
        // every field is null the hash is 0.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (authType?.hashCode() ?: 0)
        result = 31 * result + (certificateArn?.hashCode() ?: 0)
        result = 31 * result + (customDomainName?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        // Int's hash is its own value, so the number is added directly.
        result = 31 * result + (idleTimeoutSeconds ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another UpdateServiceResponse can be equal.
        if (other == null || this::class != other::class) return false

        other as UpdateServiceResponse

        if (arn != other.arn) return false
        if (authType != other.authType) return false
        if (certificateArn != other.certificateArn) return false
        if (customDomainName != other.customDomainName) return false
        if (id != other.id) return false
        if (idleTimeoutSeconds != other.idleTimeoutSeconds) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Seeds a Builder with this object's values and then lets the block override some of them. The
     * empty default block yields an equal instance.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the service.
         */
        public var arn: kotlin.String? = null

        /**
         * Indicates the type of authentication used by the service.
         */
        public var authType: aws.sdk.kotlin.services.vpclattice.model.AuthType? = null

        /**
         * The Amazon Resource Name (ARN) of the certificate.
         */
        public var certificateArn: kotlin.String? = null

        /**
         * The domain name of the service.
         */
        public var customDomainName: kotlin.String? = null

        /**
         * The ID of the service.
         */
        public var id: kotlin.String? = null

        /**
         * The amount of time, in seconds, a connection to the service can be idle.
         */
        public var idleTimeoutSeconds: kotlin.Int? = null

        /**
         * The name of the service.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi makes this internal constructor callable from the public inline copy().
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse) : this() {
            this.arn = x.arn
            this.authType = x.authType
            this.certificateArn = x.certificateArn
            this.customDomainName = x.customDomainName
            this.id = x.id
            this.idleTimeoutSeconds = x.idleTimeoutSeconds
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.UpdateServiceResponse = UpdateServiceResponse(this)

        // No field is required, so there is nothing to repair before build().
        internal fun correctErrors(): Builder = apply {
        }
    }
}

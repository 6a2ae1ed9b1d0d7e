/*
 * Holds the input for updating a target group: an optional health check configuration and a
 * required target group identifier. The companion invoke and copy are the only ways to build an
 * instance. Each applies a lambda to a Builder and then calls build, which hands the builder to
 * the private constructor. That constructor throws IllegalArgumentException if
 * targetGroupIdentifier is still null. The healthCheck DSL function fills the builder through a
 * companion reference.
 */
package aws.sdk.kotlin.services.vpclattice.model

public class UpdateTargetGroupRequest private constructor(builder: Builder) {
    /**
     * The health check configuration.
     */
    public val healthCheck: aws.sdk.kotlin.services.vpclattice.model.HealthCheckConfig? = builder.healthCheck

    /**
     * The ID or ARN of the target group.
     */
    public val targetGroupIdentifier: kotlin.String = requireNotNull(builder.targetGroupIdentifier) { "A non-null value must be provided for targetGroupIdentifier" }

    public companion object {
        public inline operator fun invoke(block: aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest = aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateTargetGroupRequest(")
        append("healthCheck=$healthCheck,")
        append("targetGroupIdentifier=$targetGroupIdentifier")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = healthCheck?.hashCode() ?: 0
        // targetGroupIdentifier cannot be null here, so it needs no fallback; with healthCheck
        // null the result is 31 * 0 plus the identifier's hash, which is just the identifier's
        // hash.
        result = 31 * result + (targetGroupIdentifier.hashCode())
        return result
    }

    /**
     * Two requests are equal only when both fields are equal, and two null health checks count as
     * equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateTargetGroupRequest

        if (healthCheck != other.healthCheck) return false
        if (targetGroupIdentifier != other.targetGroupIdentifier) return false

        return true
    }

    /**
     * The Builder starts with this instance's field values, so the block changes only what it
     * assigns; with the default empty block the result equals this instance.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The health check configuration.
         */
        public var healthCheck: aws.sdk.kotlin.services.vpclattice.model.HealthCheckConfig? = null

        /**
         * The ID or ARN of the target group.
         */
        public var targetGroupIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest) : this() {
            this.healthCheck = x.healthCheck
            this.targetGroupIdentifier = x.targetGroupIdentifier
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupRequest = UpdateTargetGroupRequest(this)

        /**
         * The health check configuration.
         */
        public inline fun healthCheck(block: aws.sdk.kotlin.services.vpclattice.model.HealthCheckConfig.Builder.() -> kotlin.Unit) {
            // A new HealthCheckConfig is built from the block alone and replaces any earlier
            // value, so fields set before are not merged in.
            this.healthCheck = awsSdkKotlinServicesVpclatticeModelHealthCheckConfigDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder = apply {
            // Filling a missing identifier with an empty string lets a later build pass the
            // requireNotNull check instead of throwing.
            if (targetGroupIdentifier == null) targetGroupIdentifier = ""
        }
    }
}

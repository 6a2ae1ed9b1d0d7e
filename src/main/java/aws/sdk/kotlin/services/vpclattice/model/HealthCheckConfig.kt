/*
 * Holds the settings of a target group's health check as an immutable value built through a DSL.
 * Callers write HealthCheckConfig { ... }, which creates a Builder, runs the block on it and calls
 * build. The constructor then reads each builder field once. Every field may stay null, so
 * building never throws.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The health check of a target group's targets.
 */
class HealthCheckConfig private constructor(builder: Builder) {
    val enabled: Boolean? = builder.enabled
    val healthCheckIntervalSeconds: Int? = builder.healthCheckIntervalSeconds
    val healthCheckTimeoutSeconds: Int? = builder.healthCheckTimeoutSeconds
    val healthyThresholdCount: Int? = builder.healthyThresholdCount
    val matcher: Matcher? = builder.matcher
    val path: String? = builder.path
    val port: Int? = builder.port
    val protocol: TargetGroupProtocol? = builder.protocol
    val protocolVersion: HealthCheckProtocolVersion? = builder.protocolVersion
    val unhealthyThresholdCount: Int? = builder.unhealthyThresholdCount

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): HealthCheckConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var enabled: Boolean? = null
        var healthCheckIntervalSeconds: Int? = null
        var healthCheckTimeoutSeconds: Int? = null
        var healthyThresholdCount: Int? = null
        var matcher: Matcher? = null
        var path: String? = null
        var port: Int? = null
        var protocol: TargetGroupProtocol? = null
        var protocolVersion: HealthCheckProtocolVersion? = null
        var unhealthyThresholdCount: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HealthCheckConfig = HealthCheckConfig(this)

        /**
         * Returns the builder unchanged, because no field is required and there is nothing to fill
         * before build.
         */
        internal fun correctErrors(): Builder = this
    }
}

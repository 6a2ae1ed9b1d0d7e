/*
 * Holds a target group's settings as an immutable value. Callers build it with TargetGroupConfig {
 * ... }, which creates a Builder, runs the block and calls build. Every field is optional, so
 * building never throws, and healthCheck nests a HealthCheckConfig built the same way.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a target group is set up: its targets' port and protocol, VPC and health check.
 */
class TargetGroupConfig private constructor(builder: Builder) {
    val healthCheck: HealthCheckConfig? = builder.healthCheck
    val ipAddressType: IpAddressType? = builder.ipAddressType
    val lambdaEventStructureVersion: LambdaEventStructureVersion? = builder.lambdaEventStructureVersion
    val port: Int? = builder.port
    val protocol: TargetGroupProtocol? = builder.protocol
    val protocolVersion: TargetGroupProtocolVersion? = builder.protocolVersion
    val vpcIdentifier: String? = builder.vpcIdentifier

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TargetGroupConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var healthCheck: HealthCheckConfig? = null
        var ipAddressType: IpAddressType? = null
        var lambdaEventStructureVersion: LambdaEventStructureVersion? = null
        var port: Int? = null
        var protocol: TargetGroupProtocol? = null
        var protocolVersion: TargetGroupProtocolVersion? = null
        var vpcIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetGroupConfig = TargetGroupConfig(this)

        /**
         * Returns this unchanged, since no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}

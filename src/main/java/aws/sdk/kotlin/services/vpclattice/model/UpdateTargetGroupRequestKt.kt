@file:JvmName("UpdateTargetGroupRequestKt")

package aws.sdk.kotlin.services.vpclattice.model

// Companion reference used by the inline healthCheck DSL builder.
@PublishedApi
internal val awsSdkKotlinServicesVpclatticeModelHealthCheckConfigDslBuilderRef: HealthCheckConfig.Companion = aws.sdk.kotlin.services.vpclattice.model.HealthCheckConfig

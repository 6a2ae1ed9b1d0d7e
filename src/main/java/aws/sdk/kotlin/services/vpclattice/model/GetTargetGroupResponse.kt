/*
 * Holds a target group as GetTargetGroup returns it: identity, config, type, status with failure
 * details, a list of service ARNs, and timestamps. All fields are nullable, so build() never
 * throws and correctErrors() returns the same builder.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A target group as GetTargetGroup describes it.
 */
class GetTargetGroupResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val config: TargetGroupConfig? = builder.config
    val createdAt: Instant? = builder.createdAt
    /**
     * failureCode and failureMessage are independent; either may be set without the other.
     */
    val failureCode: String? = builder.failureCode
    val failureMessage: String? = builder.failureMessage
    val id: String? = builder.id
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    /**
     * Holds the builder's list object itself; null and an empty list remain different values.
     */
    val serviceArns: List<String>? = builder.serviceArns
    val status: TargetGroupStatus? = builder.status
    val type: TargetGroupType? = builder.type

    @SdkDsl
    class Builder {
        var arn: String? = null
        var config: TargetGroupConfig? = null
        var createdAt: Instant? = null
        var failureCode: String? = null
        var failureMessage: String? = null
        var id: String? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var serviceArns: List<String>? = null
        var status: TargetGroupStatus? = null
        var type: TargetGroupType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetTargetGroupResponse = GetTargetGroupResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

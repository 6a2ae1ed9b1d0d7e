/*
 * Holds one listed target group as optional fields: arn, id and name; creation and update times;
 * port, protocol, IP address type and VPC; linked service ARNs; status and type. It has no invoke,
 * so only the internal build creates it.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A target group as ListTargetGroups lists it.
 */
class TargetGroupSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val id: String? = builder.id
    val ipAddressType: IpAddressType? = builder.ipAddressType
    val lambdaEventStructureVersion: LambdaEventStructureVersion? = builder.lambdaEventStructureVersion
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    val port: Int? = builder.port
    val protocol: TargetGroupProtocol? = builder.protocol
    /**
     * The ARNs of services linked to the group. Null means absent, which is distinct from an empty
     * list.
     */
    val serviceArns: List<String>? = builder.serviceArns
    val status: TargetGroupStatus? = builder.status
    /**
     * A type string that TargetGroupType.fromValue does not know arrives as SdkUnknown, so a when
     * over this value needs that branch.
     */
    val type: TargetGroupType? = builder.type
    val vpcIdentifier: String? = builder.vpcIdentifier

    @SdkDsl
    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var id: String? = null
        var ipAddressType: IpAddressType? = null
        var lambdaEventStructureVersion: LambdaEventStructureVersion? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var port: Int? = null
        var protocol: TargetGroupProtocol? = null
        var serviceArns: List<String>? = null
        var status: TargetGroupStatus? = null
        var type: TargetGroupType? = null
        var vpcIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetGroupSummary = TargetGroupSummary(this)

        /**
         * Nothing is required, so nothing is filled before build.
         */
        internal fun correctErrors(): Builder = this
    }
}

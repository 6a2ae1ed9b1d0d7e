/*
 * Holds a service as GetService returns it: identity, auth type, certificate and custom domain,
 * DNS entry, idle timeout, status with failure details, and timestamps. Every field is nullable,
 * so build() always succeeds and correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A service as GetService describes it.
 */
class GetServiceResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    /**
     * AuthType has an SdkUnknown case besides None and AwsIam, so a when over this value needs a
     * branch for it.
     */
    val authType: AuthType? = builder.authType
    val certificateArn: String? = builder.certificateArn
    val createdAt: Instant? = builder.createdAt
    val customDomainName: String? = builder.customDomainName
    val dnsEntry: DnsEntry? = builder.dnsEntry
    /**
     * failureCode and failureMessage are set separately; either may be null on its own.
     */
    val failureCode: String? = builder.failureCode
    val failureMessage: String? = builder.failureMessage
    val id: String? = builder.id
    /**
     * Int?, so a missing timeout reads as null, never as 0.
     */
    val idleTimeoutSeconds: Int? = builder.idleTimeoutSeconds
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    val status: ServiceStatus? = builder.status

    @SdkDsl
    class Builder {
        var arn: String? = null
        var authType: AuthType? = null
        var certificateArn: String? = null
        var createdAt: Instant? = null
        var customDomainName: String? = null
        var dnsEntry: DnsEntry? = null
        var failureCode: String? = null
        var failureMessage: String? = null
        var id: String? = null
        var idleTimeoutSeconds: Int? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var status: ServiceStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetServiceResponse = GetServiceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

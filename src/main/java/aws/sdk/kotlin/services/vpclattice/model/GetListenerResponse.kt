/*
 * Holds a listener as fetched: identity, owning service, port and protocol, timestamps and the
 * default action. Every field is nullable, so build() always succeeds and correctErrors() returns
 * the builder unchanged.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class GetListenerResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    /** What the listener does with a request that no rule matches. */
    val defaultAction: RuleAction? = builder.defaultAction
    val id: String? = builder.id
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    /**
     * Int? keeps a missing port as null rather than 0, so callers must check it before use.
     */
    val port: Int? = builder.port
    val protocol: ListenerProtocol? = builder.protocol
    /**
     * serviceArn and serviceId are independent fields; either may be null while the other is set.
     */
    val serviceArn: String? = builder.serviceArn
    val serviceId: String? = builder.serviceId

    @SdkDsl
    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var defaultAction: RuleAction? = null
        var id: String? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var port: Int? = null
        var protocol: ListenerProtocol? = null
        var serviceArn: String? = null
        var serviceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetListenerResponse = GetListenerResponse(this)

        internal fun correctErrors(): Builder = this
    }
}

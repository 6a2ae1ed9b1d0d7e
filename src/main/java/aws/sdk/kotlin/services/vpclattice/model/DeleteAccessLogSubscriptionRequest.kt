/*
 * Names the access log subscription to delete. The invoke block fills a one-field Builder, and
 * build() throws IllegalArgumentException while that field is null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteAccessLogSubscriptionRequest private constructor(builder: Builder) {
    val accessLogSubscriptionIdentifier: String = builder.accessLogSubscriptionIdentifier
        ?: throw IllegalArgumentException("A non-null value must be provided for accessLogSubscriptionIdentifier")

    companion object {
        // An empty string passes, since only null is rejected.
        operator fun invoke(block: Builder.() -> Unit): DeleteAccessLogSubscriptionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var accessLogSubscriptionIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteAccessLogSubscriptionRequest = DeleteAccessLogSubscriptionRequest(this)
    }
}

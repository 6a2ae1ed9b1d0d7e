package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The DNS name that a service or resource is reached at, and its hosted zone.
 */
class DnsEntry private constructor(builder: Builder) {
    val domainName: String? = builder.domainName
    val hostedZoneId: String? = builder.hostedZoneId

    companion object {
        /**
         * Both fields are optional; an empty block builds an entry with domainName and
         * hostedZoneId null.
         */
        operator fun invoke(block: Builder.() -> Unit): DnsEntry = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var domainName: String? = null
        var hostedZoneId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DnsEntry = DnsEntry(this)

        /**
         * Nothing is filled in, since either field may be null.
         */
        internal fun correctErrors(): Builder = this
    }
}

/*
 * Describes a request to create a service network as an immutable value built from a Builder,
 * where name is the only field that must be present. The companion invoke and copy fill a Builder
 * through a lambda and then call build, and the constructor rejects a missing name. Running
 * correctErrors before build replaces a missing name. toString, equals and hashCode cover all five
 * fields.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Construction throws IllegalArgumentException from requireNotNull when the builder's name is
 * null, while the other four fields may be null.
 */
class CreateServiceNetworkRequest private constructor(builder: Builder) {
    /**
     * The type of IAM policy.
     */
    val authType: AuthType? = builder.authType

    /**
     * A unique, case-sensitive identifier that you provide to ensure the idempotency of the request.
     */
    val clientToken: String? = builder.clientToken

    /**
     * The name of the service network.
     */
    val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    val sharingConfig: SharingConfig? = builder.sharingConfig

    /**
     * The tags for the service network.
     */
    val tags: Map<String, String>? = builder.tags

    override fun toString(): String = buildString {
        append("CreateServiceNetworkRequest(")
        append("authType=$authType,")
        append("clientToken=$clientToken,")
        append("name=$name,")
        append("sharingConfig=$sharingConfig,")
        append("tags=$tags)")
    }

    /**
     * Uses the same fold with a multiplier of 31 in field order, and only the nullable fields can
     * add 0.
     */
    override fun hashCode(): Int {
        var result = authType.hashCode()
        result = 31 * result + (clientToken.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (sharingConfig.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateServiceNetworkRequest

        if (authType != other.authType) return false
        if (clientToken != other.clientToken) return false
        if (name != other.name) return false
        if (sharingConfig != other.sharingConfig) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Because build checks name again, a copy whose block sets name to null throws.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateServiceNetworkRequest = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateServiceNetworkRequest = Builder().apply(block).build()
    }
    @SdkDsl
    class Builder {
        var authType: AuthType? = null
        var clientToken: String? = null
        var name: String? = null
        var sharingConfig: SharingConfig? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateServiceNetworkRequest) : this() {
            this.authType = x.authType
            this.clientToken = x.clientToken
            this.name = x.name
            this.sharingConfig = x.sharingConfig
            this.tags = x.tags
        }
        @PublishedApi
        internal fun build(): CreateServiceNetworkRequest = CreateServiceNetworkRequest(this)
        /**
         * Replaces any existing sharingConfig with a new one built by SharingConfig.invoke from
         * the block, instead of editing the old one.
         */
        fun sharingConfig(block: SharingConfig.Builder.() -> Unit) { this.sharingConfig = SharingConfig.invoke(block) }

        /**
         * Fills a null name with an empty string so that a later build does not throw, and leaves
         * a name that is already set unchanged.
         */
        internal fun correctErrors(): Builder = apply {
            if (name == null) name = ""
        }
    }
}

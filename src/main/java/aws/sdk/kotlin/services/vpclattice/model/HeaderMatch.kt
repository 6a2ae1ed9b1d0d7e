package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A header condition of a rule: the header's name and how its value is matched.
 */
public class HeaderMatch private constructor(builder: Builder) {
    /**
     * Null means unset; this class gives caseSensitive no default.
     */
    public val caseSensitive: Boolean? = builder.caseSensitive
    /**
     * match is checked before name, so when both are unset the IllegalArgumentException names
     * match.
     */
    public val match: HeaderMatchType = requireNotNull(builder.match) { "A non-null value must be provided for match" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        /**
         * Runs block on a fresh Builder, then builds; throws if block leaves match or name null.
         */
        public operator fun invoke(block: Builder.() -> Unit): HeaderMatch = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var caseSensitive: Boolean? = null
        public var match: HeaderMatchType? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HeaderMatch = HeaderMatch(this)

        // A response without match or name still builds: match becomes SdkUnknown and name "".
        internal fun correctErrors(): Builder {
            if (match == null) match = HeaderMatchType.SdkUnknown
            if (name == null) name = ""
            return this
        }
    }
}

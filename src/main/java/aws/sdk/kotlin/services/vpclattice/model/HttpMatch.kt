/*
 * Immutable description of an HTTP request to match, made of optional header matches, an HTTP
 * method string and a path match. Instances are built only through Builder: the companion invoke
 * runs a DSL block on a fresh builder, and copy seeds a builder from an existing instance before
 * applying the block. equals and hashCode compare all three properties by value, so two matches
 * with equal lists, method and path match are interchangeable.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the attributes of an HTTP request.
 *
 * @param headerMatches The header matches.
 * @param method The HTTP method type.
 * @param pathMatch The path match.
 */
public class HttpMatch private constructor(builder: Builder) {
    public val headerMatches: List<HeaderMatch>? = builder.headerMatches
    public val method: String? = builder.method
    public val pathMatch: PathMatch? = builder.pathMatch

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HttpMatch = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("HttpMatch(")
        append("headerMatches=$headerMatches,")
        append("method=$method,")
        append("pathMatch=$pathMatch")
        append(")")
    }

    override fun hashCode(): Int {
        // Null properties contribute 0 and each step multiplies by 31, so an instance with every
        // property null hashes to 0.
        var result = headerMatches?.hashCode() ?: 0
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (pathMatch?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is-check, so only another HttpMatch
        // can be equal.
        if (other == null || this::class != other::class) return false

        other as HttpMatch

        if (headerMatches != other.headerMatches) return false
        if (method != other.method) return false
        if (pathMatch != other.pathMatch) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): HttpMatch = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The header matches.
         */
        public var headerMatches: List<HeaderMatch>? = null

        /**
         * The HTTP method type.
         */
        public var method: String? = null

        /**
         * The path match.
         */
        public var pathMatch: PathMatch? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: HttpMatch) : this() {
            this.headerMatches = x.headerMatches
            this.method = x.method
            this.pathMatch = x.pathMatch
        }

        @PublishedApi
        internal fun build(): HttpMatch = HttpMatch(this)

        /**
         * Builds the path match with a DSL block.
         */
        public fun pathMatch(block: PathMatch.Builder.() -> Unit) {
            // Delegates to the PathMatch companion's invoke through the internal reference, which
            // builds a PathMatch from the block and replaces any earlier value.
            this.pathMatch = awsSdkKotlinServicesVpclatticeModelPathMatchDslBuilderRef.invoke(block)
        }

        // Nothing here needs a default, so the builder is returned unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

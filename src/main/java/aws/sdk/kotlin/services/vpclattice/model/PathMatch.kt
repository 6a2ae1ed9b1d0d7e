/*
 * Holds a path condition for a listener rule: an optional case-sensitivity flag and an optional
 * PathMatchType, both null unless set. Instances are immutable and are made only through Builder,
 * either from scratch via the companion invoke or from an existing value via copy. equals and
 * hashCode both use exactly these two fields, so equal values hash alike.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a path condition for a listener rule.
 */
public class PathMatch private constructor(builder: Builder) {
    /**
     * Indicates whether the match is case sensitive.
     */
    public val caseSensitive: kotlin.Boolean? = builder.caseSensitive

    /**
     * The type of match.
     */
    public val match: aws.sdk.kotlin.services.vpclattice.model.PathMatchType? = builder.match

    public companion object {
        /**
         * Starts from an empty Builder, so any field the block leaves unset stays null in the
         * result.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.PathMatch = aws.sdk.kotlin.services.vpclattice.model.PathMatch.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PathMatch(")
        append("caseSensitive=$caseSensitive,")
        append("match=$match")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field contributes 0, and the running hash is multiplied by 31 before the match
        // field's hash is added.
        var result = caseSensitive?.hashCode() ?: 0
        result = 31 * result + (match?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.vpclattice.model.PathMatch

        if (caseSensitive != other.caseSensitive) return false
        if (match != other.match) return false

        return true
    }

    /**
     * The Builder is seeded with this instance's values, so the block overrides only the fields it
     * sets and the original is left unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.PathMatch = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Indicates whether the match is case sensitive.
         */
        public var caseSensitive: kotlin.Boolean? = null

        /**
         * The type of match.
         */
        public var match: aws.sdk.kotlin.services.vpclattice.model.PathMatchType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.PathMatch) : this() {
            this.caseSensitive = x.caseSensitive
            this.match = x.match
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.PathMatch = aws.sdk.kotlin.services.vpclattice.model.PathMatch(this)

        // Applies no changes and returns the same builder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/*
 * Holds a fixed-response action as an immutable value with one required field, statusCode. Callers
 * fill a Builder, either through the companion invoke starting empty or through copy starting from
 * an existing instance. build then hands the Builder to the private constructor, which throws
 * IllegalArgumentException if statusCode is still null. Calling correctErrors before build puts 0
 * in place of a missing code, so build succeeds.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the action for a fixed response.
 */
public class FixedResponseAction private constructor(builder: Builder) {
    /**
     * The HTTP response code.
     */
    public val statusCode: kotlin.Int = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("FixedResponseAction(")
        append("statusCode=$statusCode)")
    }

    /**
     * The hash is the status code itself, so an action with code 404 hashes to 404. This matches
     * equals, which compares only that field.
     */
    override fun hashCode(): kotlin.Int {
        return statusCode
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Null or any other type returns false here, before the cast below, so the cast cannot
        // fail.
        if (other == null || this::class != other::class) return false

        other as FixedResponseAction

        if (statusCode != other.statusCode) return false

        return true
    }

    public fun copy(block: aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The HTTP response code.
         */
        public var statusCode: kotlin.Int? = null

        @kotlin.PublishedApi

        internal constructor()

        @kotlin.PublishedApi

        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction) : this() {
            this.statusCode = x.statusCode
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction = FixedResponseAction(this)

        // Replaces a missing statusCode with 0 and returns the same builder so it can be chained
        // into build. A code already set, including 0, is left unchanged.
        internal fun correctErrors(): aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction.Builder {
            if (statusCode == null) statusCode = 0
            return this
        }
    }
}

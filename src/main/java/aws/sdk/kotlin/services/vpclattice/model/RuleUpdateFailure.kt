/*
 * Immutable record of one rule that failed to update, holding an optional failure code, message
 * and rule identifier; all three are nullable and none is checked. Instances come only from the
 * nested Builder, either fresh through the companion invoke or seeded from an existing instance
 * through copy. In both cases build hands the builder to the private constructor, which reads each
 * property once.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RuleUpdateFailure private constructor(builder: Builder) {
    /**
     * The failure code.
     */
    public val failureCode: String? = builder.failureCode

    /**
     * The failure message.
     */
    public val failureMessage: String? = builder.failureMessage

    /**
     * The rule ARN or ID.
     */
    public val ruleIdentifier: String? = builder.ruleIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RuleUpdateFailure = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RuleUpdateFailure(")
        append("failureCode=$failureCode,")
        append("failureMessage=$failureMessage,")
        append("ruleIdentifier=$ruleIdentifier")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null property contributes 0 and the running total is multiplied by 31 before each
        // addition, so with only ruleIdentifier set the steps give 0, 0, then exactly that
        // string's hash.
        var result = failureCode?.hashCode() ?: 0
        result = 31 * result + (failureMessage?.hashCode() ?: 0)
        result = 31 * result + (ruleIdentifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RuleUpdateFailure

        if (failureCode != other.failureCode) return false
        if (failureMessage != other.failureMessage) return false
        if (ruleIdentifier != other.ruleIdentifier) return false

        return true
    }

    /**
     * Leaves this instance unchanged; the result holds its values with the block's edits applied.
     */
    public fun copy(block: Builder.() -> Unit = {}): RuleUpdateFailure = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The failure code.
         */
        public var failureCode: String? = null

        /**
         * The failure message.
         */
        public var failureMessage: String? = null

        /**
         * The rule ARN or ID.
         */
        public var ruleIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RuleUpdateFailure) : this() {
            this.failureCode = x.failureCode
            this.failureMessage = x.failureMessage
            this.ruleIdentifier = x.ruleIdentifier
        }

        @PublishedApi
        internal fun build(): RuleUpdateFailure = RuleUpdateFailure(this)

        // Returns the builder untouched because no property here is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/*
 * Immutable value describing one rule update, built only through its nested mutable Builder.
 * Callers configure the builder in a lambda passed to the companion invoke or to copy, and build
 * hands the builder to the private constructor, which takes a snapshot of each property. Only
 * ruleIdentifier is required: construction fails with IllegalArgumentException while it is still
 * null, and correctErrors can fill it in beforehand. Equality, hashing and toString cover all four
 * properties.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a rule to update.
 */
public class RuleUpdate private constructor(builder: Builder) {
    /**
     * The rule action.
     */
    public val action: RuleAction? = builder.action

    /**
     * The rule match.
     */
    public val match: RuleMatch? = builder.match

    /**
     * The rule priority.
     */
    public val priority: Int? = builder.priority

    /**
     * The rule ARN or ID.
     */
    public val ruleIdentifier: String = requireNotNull(builder.ruleIdentifier) { "A non-null value must be provided for ruleIdentifier" }

    public companion object {
        /**
         * Runs the block on a fresh builder, so a block that never sets ruleIdentifier makes build
         * throw.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): RuleUpdate = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RuleUpdate(")
        append("action=$action,")
        append("match=$match,")
        append("priority=$priority,")
        append("ruleIdentifier=$ruleIdentifier")
        append(")")
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (match?.hashCode() ?: 0)
        // A null priority adds 0, the same as priority 0, so both hash alike even though equals
        // tells them apart; with only priority 5 set, the result before this step is 0, becomes 5
        // here, then 31*5 = 155 plus the identifier's hash.
        result = 31 * result + (priority ?: 0)
        result = 31 * result + (ruleIdentifier.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RuleUpdate

        if (action != other.action) return false
        if (match != other.match) return false
        if (priority != other.priority) return false
        if (ruleIdentifier != other.ruleIdentifier) return false

        return true
    }

    /**
     * Starts from this instance's values, lets the block override them and builds again, so
     * setting ruleIdentifier to null in the block throws.
     */
    public fun copy(block: Builder.() -> Unit = {}): RuleUpdate = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The rule action.
         */
        public var action: RuleAction? = null

        /**
         * The rule match.
         */
        public var match: RuleMatch? = null

        /**
         * The rule priority.
         */
        public var priority: Int? = null

        /**
         * The rule ARN or ID.
         */
        public var ruleIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RuleUpdate) : this() {
            this.action = x.action
            this.match = x.match
            this.priority = x.priority
            this.ruleIdentifier = x.ruleIdentifier
        }

        @PublishedApi
        internal fun build(): RuleUpdate = RuleUpdate(this)

        // Fills required members left unset with empty defaults.
        internal fun correctErrors(): Builder {
            // Without this, build would reject the unset value through its requireNotNull check.
            if (ruleIdentifier == null) ruleIdentifier = ""
            return this
        }
    }
}

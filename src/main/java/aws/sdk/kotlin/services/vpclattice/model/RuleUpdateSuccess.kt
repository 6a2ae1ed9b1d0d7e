/*
 * Immutable record of one rule that updated successfully, carrying its action, match, ARN, ID,
 * name, default flag and priority, all optional. Values flow one way: a Builder is filled through
 * the companion invoke or seeded by copy from an existing instance, and build passes it to the
 * private constructor, which copies each property. No property is validated, so an empty builder
 * yields an instance whose fields are all null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RuleUpdateSuccess private constructor(builder: Builder) {
    /**
     * The rule action.
     */
    public val action: RuleAction? = builder.action

    /**
     * The Amazon Resource Name (ARN) of the rule.
     */
    public val arn: String? = builder.arn

    /**
     * The ID of the rule.
     */
    public val id: String? = builder.id

    /**
     * Indicates whether this is the default rule.
     */
    public val isDefault: Boolean? = builder.isDefault

    /**
     * The rule match.
     */
    public val match: RuleMatch? = builder.match

    /**
     * The name of the rule.
     */
    public val name: String? = builder.name

    /**
     * The rule priority.
     */
    public val priority: Int? = builder.priority

    public companion object {
        /**
         * Because this function is inline, the builder's internal constructor and build carry
         * PublishedApi so that the inlined body can call them from caller code.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): RuleUpdateSuccess = Builder().apply(block).build()
    }

    /**
     * Null properties appear as the text null, for example
     * RuleUpdateSuccess(action=null,arn=null,id=null,isDefault=null,match=null,name=null,priority=3).
     */
    override fun toString(): String = buildString {
        append("RuleUpdateSuccess(")
        append("action=$action,")
        append("arn=$arn,")
        append("id=$id,")
        append("isDefault=$isDefault,")
        append("match=$match,")
        append("name=$name,")
        append("priority=$priority")
        append(")")
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (arn?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (match?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // Priority is added as its own value rather than hashed, with null counting as 0; an
        // instance with only priority 3 set hashes to 3, since every earlier step multiplies 0.
        result = 31 * result + (priority ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RuleUpdateSuccess

        // Nested action and match are compared with their own equals, so two instances match only
        // when those objects do.
        if (action != other.action) return false
        if (arn != other.arn) return false
        if (id != other.id) return false
        if (isDefault != other.isDefault) return false
        if (match != other.match) return false
        if (name != other.name) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Builder(this) transfers all seven properties before the block runs, so the block changes
     * only what it assigns.
     */
    public fun copy(block: Builder.() -> Unit = {}): RuleUpdateSuccess = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The rule action.
         */
        public var action: RuleAction? = null

        /**
         * The Amazon Resource Name (ARN) of the rule.
         */
        public var arn: String? = null

        /**
         * The ID of the rule.
         */
        public var id: String? = null

        /**
         * Indicates whether this is the default rule.
         */
        public var isDefault: Boolean? = null

        /**
         * The rule match.
         */
        public var match: RuleMatch? = null

        /**
         * The name of the rule.
         */
        public var name: String? = null

        /**
         * The rule priority.
         */
        public var priority: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RuleUpdateSuccess) : this() {
            this.action = x.action
            this.arn = x.arn
            this.id = x.id
            this.isDefault = x.isDefault
            this.match = x.match
            this.name = x.name
            this.priority = x.priority
        }

        @PublishedApi
        internal fun build(): RuleUpdateSuccess = RuleUpdateSuccess(this)

        // Nothing to correct, since every property may stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

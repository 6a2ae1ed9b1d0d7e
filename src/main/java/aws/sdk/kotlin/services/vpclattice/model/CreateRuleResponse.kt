/*
 * Holds the result of creating a rule as an immutable value whose six nullable fields are copied
 * once from a Builder when it is constructed. Instances come from the companion invoke or from
 * copy, and both fill a Builder through a lambda before calling build. toString, equals and
 * hashCode each cover all six fields, so two responses with the same field values compare equal
 * and hash alike.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateRuleResponse private constructor(builder: Builder) {
    /**
     * The rule action.
     */
    val action: RuleAction? = builder.action

    /**
     * The ARN of the rule.
     */
    val arn: String? = builder.arn

    /**
     * The ID of the rule.
     */
    val id: String? = builder.id

    /**
     * The rule match.
     */
    val match: RuleMatch? = builder.match

    /**
     * The name of the rule.
     */
    val name: String? = builder.name

    /**
     * The rule priority.
     */
    val priority: Int? = builder.priority

    override fun toString(): String = buildString {
        append("CreateRuleResponse(")
        append("action=$action,")
        append("arn=$arn,")
        append("id=$id,")
        append("match=$match,")
        append("name=$name,")
        append("priority=$priority)")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field hash, and a null field
     * adds 0 through Kotlin's nullable hashCode, so a response whose fields are all null hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (arn.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (match.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (priority.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a subtype, before any field is compared.
        if (other == null || this::class != other::class) return false

        other as CreateRuleResponse

        if (action != other.action) return false
        if (arn != other.arn) return false
        if (id != other.id) return false
        if (match != other.match) return false
        if (name != other.name) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Starts a Builder from this instance's values, so any field the block leaves alone keeps its
     * current value, and this instance itself is not changed.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateRuleResponse = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateRuleResponse = Builder().apply(block).build()
    }
    @SdkDsl
    class Builder {
        var action: RuleAction? = null
        var arn: String? = null
        var id: String? = null
        var match: RuleMatch? = null
        var name: String? = null
        var priority: Int? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateRuleResponse) : this() {
            this.action = x.action
            this.arn = x.arn
            this.id = x.id
            this.match = x.match
            this.name = x.name
            this.priority = x.priority
        }
        @PublishedApi
        internal fun build(): CreateRuleResponse = CreateRuleResponse(this)

        /**
         * Makes no changes, since the constructor requires none of the fields.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}

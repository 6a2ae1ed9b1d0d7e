/*
 * Holds the result of a rule update as read-only nullable values, copied once from a Builder whose
 * constructor and build are internal, so only SDK code creates it; any field the builder never set
 * stays null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateRuleResponse private constructor(builder: Builder) {
    val action: RuleAction? = builder.action
    val arn: String? = builder.arn
    val id: String? = builder.id
    val isDefault: Boolean? = builder.isDefault
    val match: RuleMatch? = builder.match
    val name: String? = builder.name
    val priority: Int? = builder.priority

    @SdkDsl
    class Builder {
        var action: RuleAction? = null
        var arn: String? = null
        var id: String? = null
        var isDefault: Boolean? = null
        var match: RuleMatch? = null
        var name: String? = null
        var priority: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateRuleResponse = UpdateRuleResponse(this)

        /**
         * Returns the builder unchanged, because no field here gets a default; an absent priority
         * or name stays null after build.
         */
        internal fun correctErrors(): Builder = this
    }
}

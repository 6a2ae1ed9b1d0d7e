/*
 * Carries an UpdateRule call's input. Three required identifiers name the service, listener and
 * rule, while action, match and priority are optional. It is built with the invoke DSL.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The members left null are not changed. */
class UpdateRuleRequest private constructor(builder: Builder) {
    /**
     * Holds a RuleAction case, Forward or FixedResponse, wrapping its config.
     */
    val action: RuleAction? = builder.action
    /**
     * The required identifiers are checked in declaration order: listenerIdentifier, then
     * ruleIdentifier, then serviceIdentifier. The first unset one names the exception.
     */
    val listenerIdentifier: String = builder.listenerIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for listenerIdentifier")
    val match: RuleMatch? = builder.match
    /**
     * No range check happens here, so any Int passes.
     */
    val priority: Int? = builder.priority
    val ruleIdentifier: String = builder.ruleIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for ruleIdentifier")
    val serviceIdentifier: String = builder.serviceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for serviceIdentifier")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateRuleRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var action: RuleAction? = null
        var listenerIdentifier: String? = null
        var match: RuleMatch? = null
        var priority: Int? = null
        var ruleIdentifier: String? = null
        var serviceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateRuleRequest = UpdateRuleRequest(this)
    }
}

/*
 * Holds the input for creating a listener rule. The invoke block fills a Builder and build() runs
 * the constructor. The constructor throws IllegalArgumentException if listenerIdentifier or
 * serviceIdentifier is null, while action, match, name and priority may stay null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateRuleRequest private constructor(builder: Builder) {
    val action: RuleAction? = builder.action
    /** Makes a retry idempotent; one is generated when left null. */
    val clientToken: String? = builder.clientToken
    /**
     * Checked before serviceIdentifier, so a block that sets neither fails with the message naming
     * listenerIdentifier.
     */
    val listenerIdentifier: String = builder.listenerIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for listenerIdentifier")
    val match: RuleMatch? = builder.match
    val name: String? = builder.name
    /**
     * Int?, so an unset priority stays null rather than becoming 0.
     */
    val priority: Int? = builder.priority
    val serviceIdentifier: String = builder.serviceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for serviceIdentifier")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateRuleRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var action: RuleAction? = null
        var clientToken: String? = null
        var listenerIdentifier: String? = null
        var match: RuleMatch? = null
        var name: String? = null
        var priority: Int? = null
        var serviceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateRuleRequest = CreateRuleRequest(this)
    }
}

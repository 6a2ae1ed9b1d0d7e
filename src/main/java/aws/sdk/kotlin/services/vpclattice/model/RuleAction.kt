package aws.sdk.kotlin.services.vpclattice.model

/**
 * What a rule does with a request it matches: forward it to target groups, or answer it with a
 * fixed status.
 */
public sealed class RuleAction {
    /**
     * Data classes: two actions of the same variant are equal when the wrapped values are equal.
     */
    public data class FixedResponse(val value: aws.sdk.kotlin.services.vpclattice.model.FixedResponseAction) : aws.sdk.kotlin.services.vpclattice.model.RuleAction()

    /**
     * Forward and FixedResponse are exclusive; a RuleAction holds exactly one.
     */
    public data class Forward(val value: aws.sdk.kotlin.services.vpclattice.model.ForwardAction) : aws.sdk.kotlin.services.vpclattice.model.RuleAction()

    /**
     * Stands for an action that is neither FixedResponse nor Forward.
     */
    public object SdkUnknown : aws.sdk.kotlin.services.vpclattice.model.RuleAction()
}

package aws.sdk.kotlin.services.vpclattice.model

/**
 * The requests a rule applies to.
 */
public sealed class RuleMatch {
    /**
     * Wraps the HttpMatch model of the same simple name; the full package path tells them apart.
     */
    public data class HttpMatch(val value: aws.sdk.kotlin.services.vpclattice.model.HttpMatch) : aws.sdk.kotlin.services.vpclattice.model.RuleMatch()

    /**
     * Stands for a match that is not HttpMatch.
     */
    public object SdkUnknown : aws.sdk.kotlin.services.vpclattice.model.RuleMatch()
}

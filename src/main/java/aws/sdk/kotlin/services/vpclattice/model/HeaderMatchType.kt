package aws.sdk.kotlin.services.vpclattice.model

/**
 * How a header's value is matched.
 */
public sealed class HeaderMatchType {
    /**
     * Data class, so two Contains holding the same string are equal and hash alike.
     */
    public data class Contains(val value: kotlin.String) : aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType()

    public data class Exact(val value: kotlin.String) : aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType()

    /**
     * The variant, not the string, says how the header value is compared.
     */
    public data class Prefix(val value: kotlin.String) : aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType()

    /**
     * Stands for a value that is none of Contains, Exact and Prefix.
     */
    public object SdkUnknown : aws.sdk.kotlin.services.vpclattice.model.HeaderMatchType()
}

package aws.sdk.kotlin.services.vpclattice.model

/**
 * The codes to use when checking for a successful response from a target.
 */
public sealed class Matcher {

    /**
     * The HTTP code to match.
     */
    public data class HttpCode(val value: kotlin.String) : aws.sdk.kotlin.services.vpclattice.model.Matcher()

    /**
     * Stands for a value that is not an HttpCode.
     */
    public object SdkUnknown : aws.sdk.kotlin.services.vpclattice.model.Matcher()

    /**
     * Throws ClassCastException unless this is HttpCode; asHttpCodeOrNull returns null instead.
     */
    public fun asHttpCode(): kotlin.String = (this as aws.sdk.kotlin.services.vpclattice.model.Matcher.HttpCode).value
    public fun asHttpCodeOrNull(): kotlin.String? = (this as? aws.sdk.kotlin.services.vpclattice.model.Matcher.HttpCode)?.value
}

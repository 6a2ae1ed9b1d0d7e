package aws.sdk.kotlin.services.vpclattice.model

/**
 * Describes the type of match for the path condition specified in a listener rule.
 */
public sealed class PathMatchType {

    /**
     * An exact match of the path.
     */
    public data class Exact(val value: kotlin.String) : aws.sdk.kotlin.services.vpclattice.model.PathMatchType()

    /**
     * The path starts with the given specified value.
     */
    public data class Prefix(val value: kotlin.String) : aws.sdk.kotlin.services.vpclattice.model.PathMatchType()

    /**
     * Stands for a value that is neither Exact nor Prefix.
     */
    public object SdkUnknown : aws.sdk.kotlin.services.vpclattice.model.PathMatchType()

    /**
     * Throws ClassCastException unless this is Exact; asExactOrNull returns null instead.
     */
    public fun asExact(): kotlin.String = (this as aws.sdk.kotlin.services.vpclattice.model.PathMatchType.Exact).value
    public fun asExactOrNull(): kotlin.String? = (this as? aws.sdk.kotlin.services.vpclattice.model.PathMatchType.Exact)?.value
    /**
     * Same as asExact for Prefix, and fails the same way on any other variant.
     */
    public fun asPrefix(): kotlin.String = (this as aws.sdk.kotlin.services.vpclattice.model.PathMatchType.Prefix).value
    public fun asPrefixOrNull(): kotlin.String? = (this as? aws.sdk.kotlin.services.vpclattice.model.PathMatchType.Prefix)?.value
}

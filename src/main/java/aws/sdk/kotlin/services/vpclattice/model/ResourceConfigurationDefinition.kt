package aws.sdk.kotlin.services.vpclattice.model

/**
 * What a resource configuration points at; this client knows the IP address member.
 */
public sealed class ResourceConfigurationDefinition {

    /**
     * The resource is an IP address.
     */
    public data class IpResource(val value: aws.sdk.kotlin.services.vpclattice.model.IpResource) : aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition()

    /**
     * Stands for a member this client doesn't know.
     */
    public object SdkUnknown : aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition()

    /**
     * Throws ClassCastException unless this is IpResource.
     */
    public fun asIpResource(): aws.sdk.kotlin.services.vpclattice.model.IpResource = (this as aws.sdk.kotlin.services.vpclattice.model.ResourceConfigurationDefinition.IpResource).value
}

/*
 * Maps wire strings to a closed set of IP address types while keeping any unrecognized string in
 * SdkUnknown, so value always returns the original text.
 */
package aws.sdk.kotlin.services.vpclattice.model

public sealed class IpAddressType {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive: "ipv4" gives SdkUnknown("ipv4"), not Ipv4.
         */
        public fun fromValue(value: String): IpAddressType = when(value) {
            "IPV4" -> Ipv4
            "IPV6" -> Ipv6
            else -> SdkUnknown(value)
        }

        public fun values(): List<IpAddressType> = values

        /**
         * Lists only the known types; SdkUnknown is never included.
         */
        private val values: List<IpAddressType> by lazy { listOf(Ipv4, Ipv6) }
    }

    public object Ipv4 : IpAddressType() {
        override val value: String = "IPV4"

        override fun toString(): String = "Ipv4"
    }

    public object Ipv6 : IpAddressType() {
        override val value: String = "IPV6"

        override fun toString(): String = "Ipv6"
    }

    /**
     * Being a data class, two unknowns with the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : IpAddressType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}

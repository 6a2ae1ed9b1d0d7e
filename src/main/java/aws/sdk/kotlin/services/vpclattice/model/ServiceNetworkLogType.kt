/*
 * Maps log type strings to singleton objects and keeps any other string in SdkUnknown. fromValue
 * turns a string into an instance, and value returns that string, so the two round-trip.
 */
package aws.sdk.kotlin.services.vpclattice.model

public sealed class ServiceNetworkLogType {
    public abstract val value: kotlin.String

    public object Resource : ServiceNetworkLogType() {
        override val value: kotlin.String = "RESOURCE"

        override fun toString(): kotlin.String = "Resource"
    }

    public object Service : ServiceNetworkLogType() {
        override val value: kotlin.String = "SERVICE"

        override fun toString(): kotlin.String = "Service"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ServiceNetworkLogType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "resource" yields SdkUnknown("resource"), not
         * Resource.
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkLogType = when (value) {
            "RESOURCE" -> Resource
            "SERVICE" -> Service
            else -> SdkUnknown(value)
        }

        public fun values(): kotlin.collections.List<aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkLogType> = values

        /**
         * Built lazily on first use. SdkUnknown is never listed, so values() holds only the two
         * known types.
         */
        private val values: kotlin.collections.List<aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkLogType> by lazy {
            listOf(
                Resource,
                Service,
            )
        }
    }
}

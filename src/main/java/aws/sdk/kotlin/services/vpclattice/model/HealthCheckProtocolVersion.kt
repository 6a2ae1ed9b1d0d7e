package aws.sdk.kotlin.services.vpclattice.model

/**
 * The protocol version of a health check.
 * A wire value this client doesn't know is kept in SdkUnknown.
 */
sealed class HealthCheckProtocolVersion {
    /**
     * The exact wire string. For SdkUnknown it is the string as received, so it goes back out
     * unchanged.
     */
    abstract val value: String

    object Http1 : HealthCheckProtocolVersion() {
        override val value: String = "HTTP1"
    }

    object Http2 : HealthCheckProtocolVersion() {
        override val value: String = "HTTP2"
    }

    /**
     * Data class: two SdkUnknown values with the same string are equal.
     */
    data class SdkUnknown(override val value: String) : HealthCheckProtocolVersion()

    companion object {
        /** Exact, case-sensitive match; any other string becomes SdkUnknown. */
        fun fromValue(value: String): HealthCheckProtocolVersion = when (value) {
            "HTTP1" -> Http1
            "HTTP2" -> Http2
            else -> SdkUnknown(value)
        }
    }
}

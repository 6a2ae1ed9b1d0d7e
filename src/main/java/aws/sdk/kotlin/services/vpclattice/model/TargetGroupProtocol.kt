/*
 * Turns the wire strings HTTP, HTTPS and TCP into singleton variants of a sealed class, and back
 * again through value, while fromValue keeps any other string in SdkUnknown instead of failing.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class TargetGroupProtocol {
    abstract val value: String

    object Http : TargetGroupProtocol() {
        override val value: String = "HTTP"
        override fun toString(): String = "Http"
    }

    object Https : TargetGroupProtocol() {
        override val value: String = "HTTPS"
        override fun toString(): String = "Https"
    }

    object Tcp : TargetGroupProtocol() {
        override val value: String = "TCP"
        override fun toString(): String = "Tcp"
    }

    data class SdkUnknown(override val value: String) : TargetGroupProtocol() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "http" becomes SdkUnknown("http"), not Http.
         */
        fun fromValue(value: String): TargetGroupProtocol = when (value) {
            "HTTP" -> Http
            "HTTPS" -> Https
            "TCP" -> Tcp
            else -> SdkUnknown(value)
        }

        fun values(): List<TargetGroupProtocol> = values

        /**
         * Holds only the known variants; SdkUnknown is never listed.
         */
        private val values: List<TargetGroupProtocol> by lazy { listOf(Http, Https, Tcp) }
    }
}

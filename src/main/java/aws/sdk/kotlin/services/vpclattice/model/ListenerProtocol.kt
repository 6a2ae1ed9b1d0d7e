/*
 * Maps listener protocol strings to three singletons, and SdkUnknown keeps any other string so
 * that value gives it back unchanged. fromValue matches exactly and is case-sensitive, so "http"
 * becomes SdkUnknown("http"). values lists only the three known objects and is built once, on
 * first use.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class ListenerProtocol {
    abstract val value: String

    object Http : ListenerProtocol() {
        override val value: String = "HTTP"

        override fun toString(): String {
            return "Http"
        }
    }

    object Https : ListenerProtocol() {
        override val value: String = "HTTPS"

        override fun toString(): String {
            return "Https"
        }
    }

    object TlsPassthrough : ListenerProtocol() {
        override val value: String = "TLS_PASSTHROUGH"

        override fun toString(): String {
            return "TlsPassthrough"
        }
    }

    /**
     * Because this is a data class, two SdkUnknown instances that hold the same string are equal.
     */
    data class SdkUnknown(override val value: String) : ListenerProtocol() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): ListenerProtocol = when (value) {
            "HTTP" -> Http
            "HTTPS" -> Https
            "TLS_PASSTHROUGH" -> TlsPassthrough
            else -> SdkUnknown(value)
        }

        fun values(): List<ListenerProtocol> = values
        private val values: List<ListenerProtocol> by lazy {
            listOf(
                Http,
                Https,
                TlsPassthrough,
            )
        }
    }
}

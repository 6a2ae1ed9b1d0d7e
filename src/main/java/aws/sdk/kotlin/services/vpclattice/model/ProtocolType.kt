/*
 * Maps a protocol wire string to a typed value. fromValue turns exactly "TCP" into Tcp, and any
 * other string, "tcp" included, into a new SdkUnknown holding it.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class ProtocolType {
    abstract val value: String

    object Tcp : ProtocolType() {
        override val value: String = "TCP"
        /**
         * Gives the Kotlin name; value gives the wire form.
         */
        override fun toString(): String = "Tcp"
    }

    data class SdkUnknown(override val value: String) : ProtocolType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): ProtocolType = when (value) {
            "TCP" -> Tcp
            else -> SdkUnknown(value)
        }
    }
}

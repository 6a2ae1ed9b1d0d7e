/*
 * Models a target group's protocol version as a sealed class: GRPC, HTTP1 and HTTP2 map to
 * singleton objects, and fromValue wraps any other string in SdkUnknown so that value returns it
 * unchanged.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class TargetGroupProtocolVersion {
    abstract val value: String

    object Grpc : TargetGroupProtocolVersion() {
        override val value: String = "GRPC"
        /**
         * toString gives the Kotlin name, not the wire string held in value.
         */
        override fun toString(): String = "Grpc"
    }

    object Http1 : TargetGroupProtocolVersion() {
        override val value: String = "HTTP1"
        override fun toString(): String = "Http1"
    }

    object Http2 : TargetGroupProtocolVersion() {
        override val value: String = "HTTP2"
        override fun toString(): String = "Http2"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string compare equal.
     */
    data class SdkUnknown(override val value: String) : TargetGroupProtocolVersion() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): TargetGroupProtocolVersion = when (value) {
            "GRPC" -> Grpc
            "HTTP1" -> Http1
            "HTTP2" -> Http2
            else -> SdkUnknown(value)
        }

        fun values(): List<TargetGroupProtocolVersion> = values

        private val values: List<TargetGroupProtocolVersion> by lazy { listOf(Grpc, Http1, Http2) }
    }
}

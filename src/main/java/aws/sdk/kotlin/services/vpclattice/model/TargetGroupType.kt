package aws.sdk.kotlin.services.vpclattice.model

/**
 * The type of a target group: what its targets are.
 * A wire value this client doesn't know is kept in SdkUnknown.
 */
sealed class TargetGroupType {
    /**
     * The exact wire string, e.g. "INSTANCE" for Instance. SdkUnknown keeps an unlisted string as
     * received.
     */
    abstract val value: String

    object Alb : TargetGroupType() {
        /**
         * toString is not overridden, so printing shows the object's default form, not "ALB".
         */
        override val value: String = "ALB"
    }

    object Instance : TargetGroupType() {
        override val value: String = "INSTANCE"
    }

    object Ip : TargetGroupType() {
        override val value: String = "IP"
    }

    object Lambda : TargetGroupType() {
        override val value: String = "LAMBDA"
    }

    /**
     * Data class: equal when value is equal.
     */
    data class SdkUnknown(override val value: String) : TargetGroupType()

    companion object {
        /** Exact, case-sensitive match; any other string becomes SdkUnknown. */
        fun fromValue(value: String): TargetGroupType = when (value) {
            "ALB" -> Alb
            "INSTANCE" -> Instance
            "IP" -> Ip
            "LAMBDA" -> Lambda
            else -> SdkUnknown(value)
        }
    }
}

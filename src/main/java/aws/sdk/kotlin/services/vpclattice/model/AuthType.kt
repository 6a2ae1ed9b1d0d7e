package aws.sdk.kotlin.services.vpclattice.model

/**
 * The type of IAM policy: none, or AWS IAM authentication.
 * A wire value this client doesn't know is kept in SdkUnknown.
 */
sealed class AuthType {
    /**
     * The wire string; fromValue turns NONE and AWS_IAM back into these singletons.
     */
    abstract val value: String

    object None : AuthType() {
        override val value: String = "NONE"
    }

    object AwsIam : AuthType() {
        override val value: String = "AWS_IAM"
    }

    /**
     * A data class, so two SdkUnknown values with the same string compare equal.
     */
    data class SdkUnknown(override val value: String) : AuthType()

    companion object {
        /** Exact, case-sensitive match; any other string becomes SdkUnknown. */
        fun fromValue(value: String): AuthType = when (value) {
            "NONE" -> None
            "AWS_IAM" -> AwsIam
            else -> SdkUnknown(value)
        }
    }
}

package aws.sdk.kotlin.services.vpclattice.model

/** Whether an auth policy is in force: ACTIVE when its resource's auth type is AWS_IAM, INACTIVE when it is NONE. */
sealed class AuthPolicyState {
    /**
     * The exact, case-sensitive wire string; fromValue maps ACTIVE and INACTIVE back to these same
     * objects.
     */
    abstract val value: String

    object Active : AuthPolicyState() {
        override val value: String = "ACTIVE"
    }

    object Inactive : AuthPolicyState() {
        override val value: String = "INACTIVE"
    }

    /**
     * Keeps a state string this client doesn't know, unchanged in value, instead of rejecting it.
     */
    data class SdkUnknown(override val value: String) : AuthPolicyState()

    companion object {
        /** Any other string becomes SdkUnknown rather than being rejected. */
        fun fromValue(value: String): AuthPolicyState = when (value) {
            "ACTIVE" -> Active
            "INACTIVE" -> Inactive
            else -> SdkUnknown(value)
        }
    }
}

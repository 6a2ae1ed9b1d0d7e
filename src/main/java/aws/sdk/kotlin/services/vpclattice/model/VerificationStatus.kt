/*
 * Maps the wire strings of a verification status to singleton objects and back through value,
 * while toString gives the Kotlin-style name rather than the wire string.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class VerificationStatus {
    abstract val value: String

    object Pending : VerificationStatus() {
        override val value: String = "PENDING"
        override fun toString(): String = "Pending"
    }

    object Verified : VerificationStatus() {
        override val value: String = "VERIFIED"
        override fun toString(): String = "Verified"
    }

    object VerificationTimedOut : VerificationStatus() {
        override val value: String = "VERIFICATION_TIMED_OUT"
        override fun toString(): String = "VerificationTimedOut"
    }

    /**
     * Keeps any string outside the three known ones, so an unrecognized status still reads and
     * keeps its original text in value.
     */
    data class SdkUnknown(override val value: String) : VerificationStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matches exactly and case-sensitively: "PENDING" gives Pending, but "pending" gives
         * SdkUnknown("pending").
         */
        fun fromValue(value: String): VerificationStatus = when (value) {
            "PENDING" -> Pending
            "VERIFIED" -> Verified
            "VERIFICATION_TIMED_OUT" -> VerificationTimedOut
            else -> SdkUnknown(value)
        }
    }
}

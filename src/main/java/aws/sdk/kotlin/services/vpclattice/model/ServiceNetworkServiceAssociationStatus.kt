/*
 * Maps the service's association status strings to a fixed set of singleton objects, with a
 * catch-all for any other string. Raw text comes in through fromValue and goes back out through
 * value, so an unrecognised status keeps its exact text. values() lists only the five known cases.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class ServiceNetworkServiceAssociationStatus {
    /**
     * This holds the exact wire string, while toString gives the Kotlin-style name, so serialize
     * with value and not toString.
     */
    abstract val value: String

    object Active : ServiceNetworkServiceAssociationStatus() {
        override val value = "ACTIVE"
        override fun toString(): String = "Active"
    }
    object CreateFailed : ServiceNetworkServiceAssociationStatus() {
        override val value = "CREATE_FAILED"
        override fun toString(): String = "CreateFailed"
    }
    object CreateInProgress : ServiceNetworkServiceAssociationStatus() {
        override val value = "CREATE_IN_PROGRESS"
        override fun toString(): String = "CreateInProgress"
    }
    object DeleteFailed : ServiceNetworkServiceAssociationStatus() {
        override val value = "DELETE_FAILED"
        override fun toString(): String = "DeleteFailed"
    }
    object DeleteInProgress : ServiceNetworkServiceAssociationStatus() {
        override val value = "DELETE_IN_PROGRESS"
        override fun toString(): String = "DeleteInProgress"
    }

    /**
     * Two SdkUnknown instances are equal when their strings match. For example,
     * fromValue("PAUSED") yields SdkUnknown("PAUSED"), whose value is still "PAUSED".
     */
    data class SdkUnknown(override val value: String) : ServiceNetworkServiceAssociationStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "active" becomes SdkUnknown("active"), not
         * Active.
         */
        fun fromValue(value: String): ServiceNetworkServiceAssociationStatus = when (value) {
            "CREATE_FAILED" -> CreateFailed
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "ACTIVE" -> Active
            else -> SdkUnknown(value)
        }

        fun values(): List<ServiceNetworkServiceAssociationStatus> = values

        /**
         * The list is built once, on first use, and never includes SdkUnknown.
         */
        private val values: List<ServiceNetworkServiceAssociationStatus> by lazy {
            listOf(
                Active,
                CreateFailed,
                CreateInProgress,
                DeleteFailed,
                DeleteInProgress,
                )
        }
    }
}

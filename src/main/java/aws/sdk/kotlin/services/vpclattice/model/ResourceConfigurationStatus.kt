/*
 * Turns a resource configuration's status string into a typed value and back. fromValue compares
 * the input with seven known wire strings exactly, case included, and returns the matching
 * singleton. Any other string, for example "active" or "PENDING", becomes a new SdkUnknown holding
 * it. value gives the wire string back, so fromValue(x).value equals x for every x, while toString
 * gives the Kotlin name of the case.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class ResourceConfigurationStatus {
    /**
     * The wire string. For SdkUnknown it is the exact string fromValue received.
     */
    abstract val value: String

    object Active : ResourceConfigurationStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    object CreateInProgress : ResourceConfigurationStatus() {
        override val value: String = "CREATE_IN_PROGRESS"
        override fun toString(): String = "CreateInProgress"
    }

    object CreateFailed : ResourceConfigurationStatus() {
        override val value: String = "CREATE_FAILED"
        override fun toString(): String = "CreateFailed"
    }

    object UpdateInProgress : ResourceConfigurationStatus() {
        override val value: String = "UPDATE_IN_PROGRESS"
        override fun toString(): String = "UpdateInProgress"
    }

    object UpdateFailed : ResourceConfigurationStatus() {
        override val value: String = "UPDATE_FAILED"
        override fun toString(): String = "UpdateFailed"
    }

    object DeleteInProgress : ResourceConfigurationStatus() {
        override val value: String = "DELETE_IN_PROGRESS"
        override fun toString(): String = "DeleteInProgress"
    }

    object DeleteFailed : ResourceConfigurationStatus() {
        override val value: String = "DELETE_FAILED"
        override fun toString(): String = "DeleteFailed"
    }

    /**
     * A data class, so two SdkUnknown values with the same string are equal, while the known cases
     * are single objects.
     */
    data class SdkUnknown(override val value: String) : ResourceConfigurationStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * A new case needs both an object and a branch here. Without the branch, its string still
         * parses as SdkUnknown.
         */
        fun fromValue(value: String): ResourceConfigurationStatus = when (value) {
            "ACTIVE" -> Active
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "CREATE_FAILED" -> CreateFailed
            "UPDATE_IN_PROGRESS" -> UpdateInProgress
            "UPDATE_FAILED" -> UpdateFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "DELETE_FAILED" -> DeleteFailed
            else -> SdkUnknown(value)
        }
    }
}

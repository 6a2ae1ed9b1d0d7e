package aws.sdk.kotlin.services.vpclattice.model

/**
 * The status of a service.
 * A wire value this client doesn't know is kept in SdkUnknown.
 */
sealed class ServiceStatus {
    /**
     * The exact wire string. For SdkUnknown it is what was received, so sending it back gives the
     * same string.
     */
    abstract val value: String

    object Active : ServiceStatus() {
        /**
         * toString is not overridden, so it does not print "ACTIVE"; use value for the wire
         * string.
         */
        override val value: String = "ACTIVE"
    }

    object CreateFailed : ServiceStatus() {
        override val value: String = "CREATE_FAILED"
    }

    object CreateInProgress : ServiceStatus() {
        override val value: String = "CREATE_IN_PROGRESS"
    }

    object DeleteFailed : ServiceStatus() {
        override val value: String = "DELETE_FAILED"
    }

    object DeleteInProgress : ServiceStatus() {
        override val value: String = "DELETE_IN_PROGRESS"
    }

    /**
     * Data class: equal when value is equal.
     */
    data class SdkUnknown(override val value: String) : ServiceStatus()

    companion object {
        /** Exact, case-sensitive match; any other string becomes SdkUnknown. */
        fun fromValue(value: String): ServiceStatus = when (value) {
            "ACTIVE" -> Active
            "CREATE_FAILED" -> CreateFailed
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            else -> SdkUnknown(value)
        }
    }
}

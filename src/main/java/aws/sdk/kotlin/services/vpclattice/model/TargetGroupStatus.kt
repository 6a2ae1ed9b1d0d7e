/*
 * Represents target group lifecycle states as a sealed class whose five known states are
 * singletons, with fromValue parsing the service string and value giving it back. Strings outside
 * those five, including a different casing of a known one, become SdkUnknown rather than an error,
 * so a when over this type needs a branch for SdkUnknown.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class TargetGroupStatus {
    abstract val value: String

    object Active : TargetGroupStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    object CreateFailed : TargetGroupStatus() {
        override val value: String = "CREATE_FAILED"
        override fun toString(): String = "CreateFailed"
    }

    object CreateInProgress : TargetGroupStatus() {
        override val value: String = "CREATE_IN_PROGRESS"
        override fun toString(): String = "CreateInProgress"
    }

    object DeleteFailed : TargetGroupStatus() {
        override val value: String = "DELETE_FAILED"
        override fun toString(): String = "DeleteFailed"
    }

    object DeleteInProgress : TargetGroupStatus() {
        override val value: String = "DELETE_IN_PROGRESS"
        override fun toString(): String = "DeleteInProgress"
    }

    data class SdkUnknown(override val value: String) : TargetGroupStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Each known string maps to exactly one object, e.g. "DELETE_FAILED" gives DeleteFailed,
         * whose value is again "DELETE_FAILED".
         */
        fun fromValue(value: String): TargetGroupStatus = when (value) {
            "ACTIVE" -> Active
            "CREATE_FAILED" -> CreateFailed
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            else -> SdkUnknown(value)
        }

        fun values(): List<TargetGroupStatus> = values

        /**
         * Built on first access and listed in declaration order.
         */
        private val values: List<TargetGroupStatus> by lazy { listOf(Active, CreateFailed, CreateInProgress, DeleteFailed, DeleteInProgress) }
    }
}

/*
 * Maps association status strings to six singleton objects and keeps any other string in
 * SdkUnknown. fromValue turns a status string into an instance, and each instance's value returns
 * that same string, so a known status round-trips unchanged. toString gives the Kotlin name
 * instead of the status string.
 */
package aws.sdk.kotlin.services.vpclattice.model

/**
 * Because the class is sealed, a when over this type must also handle SdkUnknown to be exhaustive.
 */
public sealed class ServiceNetworkResourceAssociationStatus {
    public abstract val value: kotlin.String

    public object Active : ServiceNetworkResourceAssociationStatus() {
        override val value: kotlin.String = "ACTIVE"

        override fun toString(): kotlin.String = "Active"
    }

    public object CreateFailed : ServiceNetworkResourceAssociationStatus() {
        override val value: kotlin.String = "CREATE_FAILED"

        override fun toString(): kotlin.String = "CreateFailed"
    }

    public object CreateInProgress : ServiceNetworkResourceAssociationStatus() {
        override val value: kotlin.String = "CREATE_IN_PROGRESS"

        override fun toString(): kotlin.String = "CreateInProgress"
    }

    public object DeleteFailed : ServiceNetworkResourceAssociationStatus() {
        override val value: kotlin.String = "DELETE_FAILED"

        override fun toString(): kotlin.String = "DeleteFailed"
    }

    public object DeleteInProgress : ServiceNetworkResourceAssociationStatus() {
        override val value: kotlin.String = "DELETE_IN_PROGRESS"

        override fun toString(): kotlin.String = "DeleteInProgress"
    }

    public object Partial : ServiceNetworkResourceAssociationStatus() {
        override val value: kotlin.String = "PARTIAL"

        override fun toString(): kotlin.String = "Partial"
    }

    /**
     * A data class, so two SdkUnknown instances holding the same string are equal, and its value
     * returns an unrecognized status unchanged.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ServiceNetworkResourceAssociationStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The order of the branches has no effect, since each string matches at most one. Matching
         * is exact, so "active" becomes SdkUnknown("active").
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkResourceAssociationStatus = when (value) {
            "CREATE_FAILED" -> CreateFailed
            "PARTIAL" -> Partial
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "ACTIVE" -> Active
            else -> SdkUnknown(value)
        }

        public fun values(): kotlin.collections.List<aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkResourceAssociationStatus> = values

        /**
         * Computed once on first access, in declaration order. SdkUnknown instances never appear,
         * so the list always has six entries.
         */
        private val values: kotlin.collections.List<aws.sdk.kotlin.services.vpclattice.model.ServiceNetworkResourceAssociationStatus> by lazy {
            listOf(
                Active,
                CreateFailed,
                CreateInProgress,
                DeleteFailed,
                DeleteInProgress,
                Partial,
            )
        }
    }
}

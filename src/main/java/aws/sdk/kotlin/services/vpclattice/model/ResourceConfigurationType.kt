/*
 * Turns a resource configuration's type string into a typed value. fromValue matches "ARN",
 * "CHILD", "GROUP" and "SINGLE" exactly and returns their singletons, and puts any other string
 * into a new SdkUnknown. value gives the wire string back for each case, and toString gives the
 * Kotlin name.
 */
package aws.sdk.kotlin.services.vpclattice.model

sealed class ResourceConfigurationType {
    abstract val value: String

    object Arn : ResourceConfigurationType() {
        override val value: String = "ARN"
        override fun toString(): String = "Arn"
    }

    object Child : ResourceConfigurationType() {
        override val value: String = "CHILD"
        override fun toString(): String = "Child"
    }

    object Group : ResourceConfigurationType() {
        override val value: String = "GROUP"
        override fun toString(): String = "Group"
    }

    object Single : ResourceConfigurationType() {
        override val value: String = "SINGLE"
        override fun toString(): String = "Single"
    }

    /**
     * For example, fromValue("Single") gives SdkUnknown("Single"), because the match is
     * case-sensitive.
     */
    data class SdkUnknown(override val value: String) : ResourceConfigurationType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): ResourceConfigurationType = when (value) {
            "ARN" -> Arn
            "CHILD" -> Child
            "GROUP" -> Group
            "SINGLE" -> Single
            else -> SdkUnknown(value)
        }
    }
}

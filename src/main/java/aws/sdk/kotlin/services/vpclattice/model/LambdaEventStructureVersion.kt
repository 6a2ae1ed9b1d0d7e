/*
 * Models the event structure version as a closed set. There are two singleton cases, V1 and V2,
 * plus SdkUnknown, which keeps any other string as its value. fromValue maps text to a case, and
 * values lists the known cases.
 */
package aws.sdk.kotlin.services.vpclattice.model

public sealed class LambdaEventStructureVersion {
    public abstract val value: String

    /**
     * The V1 event structure version.
     */
    public object V1 : LambdaEventStructureVersion() {
        override val value: String = "V1"

        override fun toString(): String = "V1"
    }

    /**
     * The V2 event structure version.
     */
    public object V2 : LambdaEventStructureVersion() {
        override val value: String = "V2"

        override fun toString(): String = "V2"
    }

    public data class SdkUnknown(public override val value: String) : LambdaEventStructureVersion() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "v1" becomes SdkUnknown("v1") rather than V1.
         */
        public fun fromValue(value: String): LambdaEventStructureVersion = when (value) {
            V1.value -> V1
            V2.value -> V2
            else -> SdkUnknown(value)
        }

        /**
         * Lists only V1 and V2; SdkUnknown is never included.
         */
        public fun values(): List<LambdaEventStructureVersion> = values

        // Built once on first access and shared afterwards.
        private val values: List<LambdaEventStructureVersion> by lazy {
            listOf(
                V1,
                V2,
            )
        }
    }
}

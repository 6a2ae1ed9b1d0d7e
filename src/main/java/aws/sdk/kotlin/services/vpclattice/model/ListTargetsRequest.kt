/*
 * Holds the inputs of a list-targets call as an immutable value. Callers pass a block to the
 * companion invoke or to copy; the block sets Builder fields, and build hands the Builder to the
 * private constructor, which reads each field once. targetGroupIdentifier is the only required
 * field, so build throws IllegalArgumentException while it is still null, unless correctErrors has
 * first set it to an empty string. Equality, hashing and the text form all cover the same four
 * properties.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListTargetsRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken
    val targetGroupIdentifier: String = requireNotNull(builder.targetGroupIdentifier) { "A non-null value must be provided for targetGroupIdentifier" }
    val targets: List<Target>? = builder.targets

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListTargetsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTargetsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("targetGroupIdentifier=$targetGroupIdentifier,")
        append("targets=$targets")
        append(")")
    }

    override fun hashCode(): Int {
        // A null maxResults adds 0, just as a maxResults of 0 does, so those two requests start
        // from the same hash; equals still tells them apart.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + targetGroupIdentifier.hashCode()
        result = 31 * result + (targets?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTargetsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (targetGroupIdentifier != other.targetGroupIdentifier) return false
        if (targets != other.targets) return false

        return true
    }

    /**
     * The Builder starts from this instance's values, so the block changes only the fields it
     * sets, and build checks the required field again.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListTargetsRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var maxResults: Int? = null

        var nextToken: String? = null

        var targetGroupIdentifier: String? = null

        var targets: List<Target>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListTargetsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.targetGroupIdentifier = x.targetGroupIdentifier
            this.targets = x.targets
        }

        @PublishedApi
        internal fun build(): ListTargetsRequest = ListTargetsRequest(this)

        /**
         * Fills missing required fields with empty defaults.
         */
        internal fun correctErrors(): Builder {
            // Only a null is replaced, so any value already set, including a blank one, is kept.
            if (targetGroupIdentifier == null) targetGroupIdentifier = ""
            return this
        }
    }
}

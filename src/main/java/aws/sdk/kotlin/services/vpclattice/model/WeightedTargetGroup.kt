package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A target group of a forward action and its share of the traffic.
 */
public class WeightedTargetGroup private constructor(builder: Builder) {
    /** The ID or ARN of the target group. */
    public val targetGroupIdentifier: String = requireNotNull(builder.targetGroupIdentifier) { "A non-null value must be provided for targetGroupIdentifier" }
    /**
     * weight is optional and stays null when unset. Only targetGroupIdentifier is required at
     * build time.
     */
    public val weight: Int? = builder.weight

    public companion object {
        /**
         * build throws IllegalArgumentException if the block leaves targetGroupIdentifier null.
         */
        public operator fun invoke(block: Builder.() -> Unit): WeightedTargetGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var targetGroupIdentifier: String? = null
        public var weight: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WeightedTargetGroup = WeightedTargetGroup(this)

        // A response without targetGroupIdentifier still builds, with "".
        internal fun correctErrors(): Builder {
            if (targetGroupIdentifier == null) targetGroupIdentifier = ""
            return this
        }
    }
}

/*
 * Wraps the list of weighted target groups that matching traffic is forwarded to, as an immutable
 * value built through a Builder. The companion invoke starts from an empty Builder, and copy
 * starts from one seeded with this instance's list. Both end in build, whose constructor throws
 * IllegalArgumentException if targetGroups is null. An empty list is accepted. The list reference
 * given to the builder is stored as is.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a forward action.
 */
public class ForwardAction private constructor(builder: Builder) {
    /**
     * The target groups. Traffic matching the rule is forwarded to the specified target groups.
     */
    public val targetGroups: List<aws.sdk.kotlin.services.vpclattice.model.WeightedTargetGroup> = requireNotNull(builder.targetGroups) { "A non-null value must be provided for targetGroups" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.ForwardAction = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ForwardAction(")
        append("targetGroups=$targetGroups)")
    }

    /**
     * Delegates to the list's hash, which depends on element order and on each
     * WeightedTargetGroup's own hashCode.
     */
    override fun hashCode(): kotlin.Int {
        return targetGroups.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ForwardAction

        // List equality compares element by element in order, so the same groups in a different
        // order are not equal.
        if (targetGroups != other.targetGroups) return false

        return true
    }

    /**
     * The new Builder shares this instance's list, and block may replace it before build.
     */
    public fun copy(block: aws.sdk.kotlin.services.vpclattice.model.ForwardAction.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.ForwardAction = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The target groups. Traffic matching the rule is forwarded to the specified target groups.
         */
        public var targetGroups: List<aws.sdk.kotlin.services.vpclattice.model.WeightedTargetGroup>? = null

        @kotlin.PublishedApi

        internal constructor()

        @kotlin.PublishedApi

        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.ForwardAction) : this() {
            this.targetGroups = x.targetGroups
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.ForwardAction = ForwardAction(this)

        internal fun correctErrors(): aws.sdk.kotlin.services.vpclattice.model.ForwardAction.Builder {
            // A missing list becomes an empty one, so build then succeeds with no target groups. A
            // list already set, even an empty one, is kept.
            if (targetGroups == null) targetGroups = emptyList()
            return this
        }
    }
}

/*
 * Holds an optional string-to-string tag map as an immutable value built through the nested
 * Builder. The companion invoke and copy both run a block on a Builder and then call build, and
 * copy first seeds that Builder from the existing instance. Equality, hashing and the text form
 * depend on the tag map alone.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * Information about the tags.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    override fun toString(): String = buildString {
        append("ListTagsForResourceResponse(")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // A null map hashes to 0.
        return tags?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceResponse

        // Map equality compares entries, so two responses holding the same key-value pairs are
        // equal.
        if (tags != other.tags) return false

        return true
    }

    /**
     * With the default empty block this returns an equal, separate instance that shares the same
     * map.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListTagsForResourceResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the tags.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        /**
         * Converts a [Builder] instance to an immutable [ListTagsForResourceResponse] instance.
         */
        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTagsForResourceResponse) : this() {
            // Only the map reference is copied, not its entries.
            this.tags = x.tags
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

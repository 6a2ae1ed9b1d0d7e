/*
 * Names the resource whose tags a ListTagsForResource call asks for, built with the invoke DSL.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListTagsForResourceRequest private constructor(builder: Builder) {
    /**
     * Building throws IllegalArgumentException while resourceArn is unset. An empty string passes
     * this check.
     */
    val resourceArn: String = builder.resourceArn ?: throw IllegalArgumentException("A non-null value must be provided for resourceArn")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)
    }
}

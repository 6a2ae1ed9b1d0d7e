/*
 * Holds an immutable request value with an optional maxResults, an optional nextToken and a
 * required serviceIdentifier. Instances come only from Builder.build, which is reached through the
 * companion invoke block or through copy. The private constructor throws IllegalArgumentException
 * if serviceIdentifier is still null. correctErrors can be run before build to fill that field.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListListenersRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken
    val serviceIdentifier: String = builder.serviceIdentifier ?: throw IllegalArgumentException("A non-null value must be provided for serviceIdentifier")

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListListenersRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("ListListenersRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("serviceIdentifier=$serviceIdentifier")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field counts as 0. With
     * maxResults = 2 and nextToken null, the running value goes 2, then 62, then 1922 plus
     * serviceIdentifier's hash. It uses the same three fields as equals, so equal requests always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + serviceIdentifier.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ListListenersRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (serviceIdentifier != other.serviceIdentifier) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListListenersRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null
        var nextToken: String? = null
        var serviceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListListenersRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.serviceIdentifier = x.serviceIdentifier
        }

        @PublishedApi
        internal fun build(): ListListenersRequest = ListListenersRequest(this)

        internal fun correctErrors(): Builder {
 			// Setting serviceIdentifier to an empty string lets build succeed where it would
 			// otherwise throw; maxResults and nextToken are optional, so they stay null.
 			if(serviceIdentifier == null) { serviceIdentifier = "" }
			return this
        }

    }

}

/*
 * Immutable wrapper around an optional IP address string, built through Builder via the companion
 * invoke or copy. Equality and hashing depend only on ipAddress, so two resources with the same
 * string are equal.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the resource.
 *
 * @param ipAddress The IP address of the resource.
 */
public class IpResource private constructor(builder: Builder) {
    public val ipAddress: String? = builder.ipAddress

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IpResource = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IpResource(")
        append("ipAddress=$ipAddress")
        append(")")
    }

    override fun hashCode(): Int {
        // A null address hashes to 0.
        return ipAddress?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IpResource

        if (ipAddress != other.ipAddress) return false

        return true
    }

    /**
     * Starts from this instance's address and applies the block; with the default empty block the
     * result is equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IpResource = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The IP address of the resource.
         */
        public var ipAddress: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: IpResource) : this() {
            this.ipAddress = x.ipAddress
        }

        @PublishedApi
        internal fun build(): IpResource = IpResource(this)

        // There is no required field to default, so the builder is returned as it is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

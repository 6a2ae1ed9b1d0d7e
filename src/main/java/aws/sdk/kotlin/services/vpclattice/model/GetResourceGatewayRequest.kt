/*
 * Wraps one optional resource gateway identifier in an immutable request, made only by applying a
 * block to a Builder and building it, which copy repeats from an existing request.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetResourceGatewayRequest private constructor(builder: Builder) {
    /**
     * The ID or Amazon Resource Name (ARN) of the resource gateway.
     */
    public val resourceGatewayIdentifier: kotlin.String? = builder.resourceGatewayIdentifier

    public companion object {
        /**
         * Starts from an empty builder, so an identifier the block never sets stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetResourceGatewayRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetResourceGatewayRequest(")
        append("resourceGatewayIdentifier=$resourceGatewayIdentifier")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null identifier hashes to 0, consistent with equals treating two nulls as equal.
        return resourceGatewayIdentifier?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourceGatewayRequest

        if (resourceGatewayIdentifier != other.resourceGatewayIdentifier) return false

        return true
    }

    /**
     * Fields the block leaves alone keep this request's value; the default empty block yields an
     * equal copy.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetResourceGatewayRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ID or Amazon Resource Name (ARN) of the resource gateway.
         */
        public var resourceGatewayIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Published so the public inline copy can call it.
        @PublishedApi
        internal constructor(x: GetResourceGatewayRequest) : this() {
            this.resourceGatewayIdentifier = x.resourceGatewayIdentifier
        }

        @PublishedApi
        internal fun build(): GetResourceGatewayRequest = GetResourceGatewayRequest(this)

        // Returns the builder unchanged; no missing value is filled in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Provides information about a listener.
 */
public class ListenerSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The date and time that the listener was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The ID of the listener.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The date and time that the listener was last updated.
     */
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt

    /**
     * The name of the listener.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The port number for the listener.
     */
    public val port: kotlin.Int? = builder.port

    /**
     * The protocol for the listener.
     */
    public val protocol: aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol? = builder.protocol

    /**
     * Runs the block on a fresh Builder and builds the result; any field the block leaves unset
     * stays null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.ListenerSummary = aws.sdk.kotlin.services.vpclattice.model.ListenerSummary.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order and a null field prints as null; only the last field has
     * no trailing comma.
     */
    override fun toString(): kotlin.String = buildString {
        append("ListenerSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("id=$id,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("name=$name,")
        append("port=$port,")
        append("protocol=$protocol")
        append(")")
    }

    /**
     * Must use the same fields as equals so that equal instances hash alike. Each null field adds
     * 0, so an instance with every field null hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // An Int hashes to itself: port 443 with every other field null gives 443 * 31 = 13733,
        // since protocol is folded in after it.
        result = 31 * result + (port ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact class comparison rather than an is check keeps equality symmetric.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.vpclattice.model.ListenerSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (name != other.name) return false
        if (port != other.port) return false
        if (protocol != other.protocol) return false

        return true
    }

    /**
     * The Builder starts with this instance's values, so the block changes only what it sets; the
     * default empty block yields an equal instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.ListenerSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var arn: kotlin.String? = null

        /**
         * The date and time that the listener was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The ID of the listener.
         */
        public var id: kotlin.String? = null

        /**
         * The date and time that the listener was last updated.
         */
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the listener.
         */
        public var name: kotlin.String? = null

        /**
         * The port number for the listener.
         */
        public var port: kotlin.Int? = null

        /**
         * The protocol for the listener.
         */
        public var protocol: aws.sdk.kotlin.services.vpclattice.model.ListenerProtocol? = null

        // Internal but published so public inline code can call it; a new builder has every field
        // null.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.ListenerSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.id = x.id
            this.lastUpdatedAt = x.lastUpdatedAt
            this.name = x.name
            this.port = x.port
            this.protocol = x.protocol
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.ListenerSummary = aws.sdk.kotlin.services.vpclattice.model.ListenerSummary(this)

        // Returns the builder unchanged; no field is filled in or altered.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

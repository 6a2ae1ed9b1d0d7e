/*
 * Holds the result of updating a target group: its ARN, configuration, ID, name, status and type,
 * all of them nullable. The companion invoke and copy both apply a lambda to a Builder and then
 * call build, which passes the builder to the private constructor. That constructor reads each
 * field once into a read-only property. No field is required, so build never rejects a builder and
 * correctErrors leaves it unchanged. equals, hashCode and toString all go through the same six
 * fields in the same order.
 */
package aws.sdk.kotlin.services.vpclattice.model

public class UpdateTargetGroupResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the target group.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The target group configuration.
     */
    public val config: aws.sdk.kotlin.services.vpclattice.model.TargetGroupConfig? = builder.config

    /**
     * The unique identifier of the target group.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The name of the target group.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The status of the target group.
     */
    public val status: aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus? = builder.status

    /**
     * The type of target group.
     */
    public val type: aws.sdk.kotlin.services.vpclattice.model.TargetGroupType? = builder.type

    public companion object {
        public inline operator fun invoke(block: aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse = aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateTargetGroupResponse(")
        append("arn=$arn,")
        append("config=$config,")
        append("id=$id,")
        append("name=$name,")
        append("status=$status,")
        append("type=$type")
        append(")")
    }

    /**
     * Each null field adds 0 before the next multiply by 31. For example, with only arn set, the
     * result is arn's hash times 31 to the fifth power, wrapping around on Int overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Two responses are equal only when all six fields match, and two nulls in the same field
     * count as a match.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateTargetGroupResponse

        if (arn != other.arn) return false
        if (config != other.config) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The block starts from a builder seeded with this response's values, so any field it leaves
     * alone keeps its current value.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the target group.
         */
        public var arn: kotlin.String? = null

        /**
         * The target group configuration.
         */
        public var config: aws.sdk.kotlin.services.vpclattice.model.TargetGroupConfig? = null

        /**
         * The unique identifier of the target group.
         */
        public var id: kotlin.String? = null

        /**
         * The name of the target group.
         */
        public var name: kotlin.String? = null

        /**
         * The status of the target group.
         */
        public var status: aws.sdk.kotlin.services.vpclattice.model.TargetGroupStatus? = null

        /**
         * The type of target group.
         */
        public var type: aws.sdk.kotlin.services.vpclattice.model.TargetGroupType? = null

        @PublishedApi
        internal constructor()

        // Fields are copied by reference, so the new builder and the source response share the
        // same TargetGroupConfig object.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse) : this() {
            this.arn = x.arn
            this.config = x.config
            this.id = x.id
            this.name = x.name
            this.status = x.status
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.vpclattice.model.UpdateTargetGroupResponse = UpdateTargetGroupResponse(this)

        /**
         * The target group configuration.
         */
        public inline fun config(block: aws.sdk.kotlin.services.vpclattice.model.TargetGroupConfig.Builder.() -> kotlin.Unit) {
            // A new TargetGroupConfig is built from the block alone and replaces any previous
            // config; it does not start from the existing value.
            this.config = aws.sdk.kotlin.services.vpclattice.model.TargetGroupConfig.invoke(block)
        }

        // This is empty because every field may stay null, so there is no missing value to fill
        // before build.
        internal fun correctErrors(): Builder = apply {
        }
    }
}

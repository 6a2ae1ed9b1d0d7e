/*
 * Service error carrying an optional retry delay in seconds. The init block tags the inherited
 * error metadata as retryable, not throttling and server-side before any property is set.
 * Instances come from Builder through the companion invoke or copy, and equality and hashing use
 * only message and retryAfterSeconds.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * An unexpected error occurred while processing the request.
 *
 * @param retryAfterSeconds The recommended amount of time, in seconds, after which you can retry your request.
 */
public class InternalServerException private constructor(builder: Builder) : VpcLatticeException(builder.message) {
    init {
        // These attributes are written on every construction, so callers reading the metadata
        // always see this error as a retryable server error.
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public val retryAfterSeconds: Int? = builder.retryAfterSeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message,")
        append("retryAfterSeconds=$retryAfterSeconds")
        append(")")
    }

    override fun hashCode(): Int {
        // message is nullable here, and hashCode on a null value yields 0; for example a null
        // message with retryAfterSeconds 5 gives 0 * 31 + 5 = 5.
        var result = message.hashCode()
        // The Int is its own hash, with null counted as 0, so null and 0 hash alike while equals
        // still tells them apart.
        result = 31 * result + (retryAfterSeconds ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false
        if (retryAfterSeconds != other.retryAfterSeconds) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): InternalServerException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {

        public var message: String? = null

        /**
         * The recommended amount of time, in seconds, after which you can retry your request.
         */
        public var retryAfterSeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
            this.retryAfterSeconds = x.retryAfterSeconds
        }

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            // Replaces a null message with an empty string; build does not call this itself.
            if (message == null) message = ""
            return this
        }
    }
}

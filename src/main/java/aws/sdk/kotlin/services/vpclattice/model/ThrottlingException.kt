package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The limit on the number of requests per second was exceeded.
 *
 * @param retryAfterSeconds The number of seconds to wait before retrying.
 */
public class ThrottlingException private constructor(builder: Builder) : VpcLatticeException(builder.message) {

    init {
        // Retryable and ThrottlingError are set on every instance, whatever retryAfterSeconds
        // holds. The error is still typed Client.
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = true
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Null when the response gave no wait time. It is kept as given; its range is not checked.
     */
    public val retryAfterSeconds: Int? = builder.retryAfterSeconds

    @SdkDsl
    public class Builder {

        public var message: String? = null

        /**
         * The number of seconds to wait before retrying.
         */
        public var retryAfterSeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            // An error body without a message gives an empty message rather than null.
            if (message == null) message = ""
            return this
        }
    }
}

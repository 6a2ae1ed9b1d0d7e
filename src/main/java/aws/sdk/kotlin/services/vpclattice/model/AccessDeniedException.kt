/*
 * Defines the error raised when the caller lacks access. A Builder collects the message, and
 * build() passes that message to VpcLatticeException; the init block then tags the error metadata
 * as a Client error.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The user does not have sufficient access to perform this action.
 */
public class AccessDeniedException private constructor(builder: Builder) : VpcLatticeException(builder.message) {

    init {
        // Marks the fault as the caller's, so code reading ServiceErrorMetadata.ErrorType treats
        // this as a client error rather than a server one.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {

        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}

/*
 * An error for a resource that does not exist. Only the internal build creates it, and its message
 * is passed on to VpcLatticeException.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request references a resource that does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : VpcLatticeException(builder.message) {

    init {
        // Records in the error metadata that the fault lies with the client. This runs once for
        // each instance at construction.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {

        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            // Once this runs before build, the message handed to VpcLatticeException is an empty
            // string rather than null.
            if (message == null) message = ""
            return this
        }
    }
}

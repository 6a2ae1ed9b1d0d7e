/*
 * Defines the error for a request that conflicts with a resource's state. The Builder gathers
 * message, resourceId and resourceType, and build() runs the constructor. The constructor tags the
 * metadata as a Client error and then requires both IDs to be non-null.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request conflicts with the current state of the resource.
 *
 * @param resourceId The resource ID.
 * @param resourceType The resource type.
 */
public class ConflictException private constructor(builder: Builder) : VpcLatticeException(builder.message) {

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Property initializers run after the init block, in declaration order, so a builder lacking
     * both IDs fails on resourceId first, with IllegalArgumentException.
     */
    public val resourceId: String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }
    public val resourceType: String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    @SdkDsl
    public class Builder {

        public var message: String? = null

        public var resourceId: String? = null

        public var resourceType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        /**
         * A builder with resourceId and resourceType both null gets "" for each, and build() then
         * succeeds.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }
}

package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request would cause a service quota to be exceeded.
 *
 * @param quotaCode The ID of the service quota that was exceeded.
 * @param resourceId The resource ID.
 * @param resourceType The resource type.
 * @param serviceCode The service code.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : VpcLatticeException(builder.message) {

    init {
        // Types the error as Client. No Retryable attribute is set here.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * quotaCode, resourceType and serviceCode are required; resourceId alone may be null.
     */
    public val quotaCode: String = requireNotNull(builder.quotaCode) { "A non-null value must be provided for quotaCode" }
    public val resourceId: String? = builder.resourceId
    public val resourceType: String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }
    public val serviceCode: String = requireNotNull(builder.serviceCode) { "A non-null value must be provided for serviceCode" }

    @SdkDsl
    public class Builder {

        public var message: String? = null

        public var quotaCode: String? = null

        public var resourceId: String? = null

        public var resourceType: String? = null

        public var serviceCode: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder {
            // Fills message and the three required strings with "" so a response that omits them
            // still builds. resourceId stays null, since it is optional.
            if (message == null) message = ""
            if (quotaCode == null) quotaCode = ""
            if (resourceType == null) resourceType = ""
            if (serviceCode == null) serviceCode = ""
            return this
        }
    }
}

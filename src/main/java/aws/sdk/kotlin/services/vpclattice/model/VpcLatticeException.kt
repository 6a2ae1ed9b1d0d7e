package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service related exceptions thrown by the VPC Lattice client.
 */
public open class VpcLatticeException : ServiceException {

    /**
     * All three constructors pass straight to ServiceException. A null message or cause is passed
     * on as is.
     */
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}

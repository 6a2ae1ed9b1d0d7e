// Stand-in for the smithy-kotlin runtime's AWS protocol error helpers: the parsed error details,
// the response copy that carries an already read payload, and the error metadata set on exceptions.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

open class ErrorDetails(val code: String? = null, val message: String? = null)

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))

/**
 * Records the error's code, when given, on a service exception; anything else is left as it is.
 * Unless the exception's type says already, a 5xx status marks a server fault, a 4xx one a client fault.
 */
fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    if (!attributes.contains(ServiceErrorMetadata.ErrorType)) {
        when (response.status.value) {
            in 500..599 -> attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
            in 400..499 -> attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
        }
    }
}

fun Throwable.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) =
    setAseErrorMetadata(this, response, errorDetails)

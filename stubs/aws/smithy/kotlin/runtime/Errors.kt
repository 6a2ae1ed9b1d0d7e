// Stand-in for the smithy-kotlin runtime's core error types (ServiceException, its error metadata
// and attribute keys) and the SdkDsl marker: a small replacement written from this client's callers.
package aws.smithy.kotlin.runtime

@DslMarker
annotation class SdkDsl

class AttributeKey<T : Any>(val name: String) {
    override fun toString(): String = name
}

class MutableAttributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?

    fun contains(key: AttributeKey<*>): Boolean = key in values
}

open class ErrorMetadata {
    val attributes = MutableAttributes()

    val isRetryable: Boolean get() = attributes[Retryable] ?: false

    companion object {
        val Retryable = AttributeKey<Boolean>("Retryable")
        val ThrottlingError = AttributeKey<Boolean>("ThrottlingError")
    }
}

class ServiceErrorMetadata : ErrorMetadata() {
    val errorCode: String? get() = attributes[ErrorCode]
    val errorMessage: String? get() = attributes[ErrorMessage]
    val requestId: String? get() = attributes[RequestId]
    val errorType: ServiceException.ErrorType get() = attributes[ErrorType] ?: ServiceException.ErrorType.Unknown
    val protocolResponse: Any? get() = attributes[ProtocolResponse]

    companion object {
        val ErrorCode = AttributeKey<String>("ErrorCode")
        val ErrorMessage = AttributeKey<String>("ErrorMessage")
        val RequestId = AttributeKey<String>("RequestId")
        val ErrorType = AttributeKey<ServiceException.ErrorType>("ErrorType")
        val ProtocolResponse = AttributeKey<Any>("ProtocolResponse")
    }
}

open class ServiceException : RuntimeException {
    enum class ErrorType { Client, Server, Unknown }

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

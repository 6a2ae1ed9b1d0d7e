// Stand-in for the smithy-kotlin runtime's core error types (ServiceException, its error metadata
// and attribute keys) and the SdkDsl marker: a small replacement written from this client's callers.
package aws.smithy.kotlin.runtime

@DslMarker
annotation class SdkDsl

class AttributeKey<T : Any>(val name: String)

class MutableAttributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    /**
     * A key that was never set gives null in this stub. In the runtime's Attributes, get throws
     * for such a key and getOrNull gives null.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?

    fun contains(key: AttributeKey<*>): Boolean = key in values
}

open class ErrorMetadata {
    val attributes = MutableAttributes()

    companion object {
        val Retryable = AttributeKey<Boolean>("Retryable")
        val ThrottlingError = AttributeKey<Boolean>("ThrottlingError")
    }
}

class ServiceErrorMetadata : ErrorMetadata() {
    val errorCode: String? get() = attributes[ErrorCode]
    val errorType: ServiceException.ErrorType get() = attributes[ErrorType] ?: ServiceException.ErrorType.Unknown

    companion object {
        val ErrorCode = AttributeKey<String>("ErrorCode")
        val ErrorType = AttributeKey<ServiceException.ErrorType>("ErrorType")
    }
}

open class ServiceException : RuntimeException {
    enum class ErrorType { Client, Server, Unknown }

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

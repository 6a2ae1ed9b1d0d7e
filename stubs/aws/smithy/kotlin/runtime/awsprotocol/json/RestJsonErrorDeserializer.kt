// Stand-in for the smithy-kotlin runtime's restJson1 error reader: the code from the
// X-Amzn-Errortype header or else the body's "code" or "__type", and the body's message.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.databind.ObjectMapper

object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /** Throws DeserializationException when a body is there and is not a JSON object. */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = if (payload == null || payload.isEmpty()) null else try {
            mapper.readTree(payload)
        } catch (e: JacksonException) {
            throw DeserializationException("error body is not JSON", e)
        }
        if (body != null && !body.isObject) throw DeserializationException("error body is not a JSON object")
        fun text(vararg names: String) = names.firstNotNullOfOrNull { body?.get(it)?.takeIf { v -> v.isTextual }?.asText() }
        val code = headers["X-Amzn-Errortype"] ?: text("code", "__type")
        return ErrorDetails(code?.let(::sanitize), text("message", "Message"))
    }

    /** "aws.protocoltests#FooError:http://..." names the error FooError. */
    private fun sanitize(code: String): String = code.substringBefore(':').substringAfterLast('#')
}

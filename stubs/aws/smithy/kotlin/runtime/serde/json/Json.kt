// Stand-in for the smithy-kotlin runtime's JSON serde: JsonSerialName and IgnoreKey traits, and a
// JsonDeserializer and JsonSerializer that hand the reading and writing on to jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.time.format.DateTimeParseException

class JsonSerialName(val name: String) : FieldTrait

/** On an object descriptor: the key is skipped wherever it appears in that object. */
class IgnoreKey(val key: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw SerializationException("field has no JsonSerialName")

private val factory = JsonFactory()

/**
 * Reads [payload] as one stream of tokens: nested structs, lists and maps read on through the same
 * deserializer. Malformed JSON and a value of the wrong type throw DeserializationException.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? {
        if (peeked == null) {
            peeked = try {
                parser.nextToken()
            } catch (e: JacksonException) {
                throw DeserializationException("invalid JSON: ${e.originalMessage}", e)
            }
        }
        return peeked
    }

    private fun next(): JsonToken {
        val token = peek() ?: throw DeserializationException("unexpected end of JSON")
        peeked = null
        return token
    }

    private fun expect(token: JsonToken): JsonToken {
        val found = next()
        if (found != token) throw DeserializationException("expected $token but found $found")
        return found
    }

    override fun deserializeString(): String = expect(JsonToken.VALUE_STRING).let { parser.text }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return try {
            parser.intValue
        } catch (e: JacksonException) {
            throw DeserializationException("number out of range for Int: ${parser.text}", e)
        }
    }

    override fun deserializeBoolean(): Boolean = when (val token = next()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> throw DeserializationException("expected a boolean but found $token")
    }

    // The format argument is ignored, and every timestamp is read as an ISO-8601 string. The
    // runtime's JSON deserializer honors the format, so an epoch-seconds number, the restJson
    // default, throws here but parses there.
    override fun deserializeInstant(format: TimestampFormat): Instant = deserializeString().let {
        try {
            Instant.fromIso8601(it)
        } catch (e: DateTimeParseException) {
            throw DeserializationException("not an ISO-8601 timestamp: $it", e)
        }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return FieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun nextHasValue(): Boolean {
        if (peek() != JsonToken.VALUE_NULL) return true
        next()
        return false
    }

    override fun hasNextEntry(): Boolean {
        if (peek() != JsonToken.END_OBJECT) return true
        next()
        return false
    }

    override fun key(): String = expect(JsonToken.FIELD_NAME).let { parser.currentName() }

    private fun skip() {
        val token = next()
        if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
    }

    private inner class FieldIterator(private val descriptor: SdkObjectDescriptor) :
        Deserializer.FieldIterator, aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer by this@JsonDeserializer {
        private val ignored = descriptor.traits.filterIsInstance<IgnoreKey>().map { it.key }.toSet()

        /** Keys whose value is null, and ignored keys, are passed over. */
        override fun findNextFieldIndex(): Int? {
            while (true) {
                val token = next()
                if (token == JsonToken.END_OBJECT) return null
                if (token != JsonToken.FIELD_NAME) throw DeserializationException("expected a key but found $token")
                val name = parser.currentName()
                if (name in ignored || peek() == JsonToken.VALUE_NULL) {
                    skip()
                    continue
                }
                return descriptor.fields.firstOrNull { d -> d.traits.any { it is JsonSerialName && it.name == name } }?.index
                    ?: Deserializer.FieldIterator.UNKNOWN_FIELD
            }
        }

        override fun skipValue() = skip()
    }
}

/** Writes one JSON document; nested structs, lists and maps are written through the same serializer. */
class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun endStruct() = generator.writeEndObject()
    override fun endList() = generator.writeEndArray()
    override fun endMap() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        endList()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartObject()
        block()
        endMap()
    }

    override fun entry(key: String, value: String?) {
        generator.writeFieldName(key)
        if (value == null) generator.writeNull() else generator.writeString(value)
    }

    override fun serializeString(value: String) = generator.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    override fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

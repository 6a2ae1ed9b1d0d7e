// Stand-in for the smithy-kotlin runtime's format-independent serde layer: field and object
// descriptors, the Deserializer and Serializer interfaces, and the block helpers the generated
// code calls. The JSON side is in json/.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
class SerializationException(message: String?) : RuntimeException(message)

/**
 * Only eight kinds exist here; the runtime's SerialKind also has Long, Double, Float, Blob,
 * Document and others.
 */
sealed class SerialKind {
    object Boolean : SerialKind()
    object Integer : SerialKind()
    object String : SerialKind()
    object Timestamp : SerialKind()
    object Enum : SerialKind()
    object List : SerialKind()
    object Map : SerialKind()
    object Struct : SerialKind()
}

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    /** The field's place in the object descriptor it was registered with. */
    var index: Int = 0
        internal set
    val traits: Set<FieldTrait> = traits.toSet()
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>, val traits: Set<FieldTrait>) {
    class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()
        private val traits = mutableSetOf<FieldTrait>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        fun trait(trait: FieldTrait) {
            traits.add(trait)
        }

        fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields, traits)
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

/**
 * This stub reads only strings, Ints, booleans and timestamps, while the runtime's
 * PrimitiveDeserializer also reads Long, Double, blobs, documents and explicit nulls.
 */
interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeBoolean(): Boolean
    fun deserializeInstant(format: TimestampFormat): Instant
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next field's descriptor, UNKNOWN_FIELD for a key none names, null at the object's end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()

        companion object {
            const val UNKNOWN_FIELD = -1
        }
    }

    interface ElementIterator : PrimitiveDeserializer {
        fun hasNextElement(): Boolean
        /** False, with the null taken, when the next value is null. */
        fun nextHasValue(): Boolean
    }

    interface EntryIterator : PrimitiveDeserializer {
        fun hasNextEntry(): Boolean
        fun key(): String
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()

fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, input) }

interface PrimitiveSerializer {
    fun serializeString(value: String)
    fun serializeSdkSerializable(value: SdkSerializable)
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    fun endStruct()
}

interface ListSerializer : PrimitiveSerializer {
    fun endList()
}

interface MapSerializer : PrimitiveSerializer {
    fun entry(key: String, value: String?)
    fun endMap()
}

/**
 * There is no beginList or beginMap as in the runtime's Serializer, so a list or map can only be
 * written as a struct field, through listField or mapField.
 */
interface Serializer : PrimitiveSerializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    fun toByteArray(): ByteArray
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: Serializer.(T) -> Unit) =
    field(descriptor, asSdkSerializable(value, serializeFn))

// Stand-in for the smithy-kotlin runtime's Instant and TimestampFormat, on java.time.
package aws.smithy.kotlin.runtime.time

/**
 * This stub has only ISO_8601; the smithy-kotlin enum also has other formats, such as
 * EPOCH_SECONDS.
 */
enum class TimestampFormat { ISO_8601 }

class Instant(val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        /** Takes an ISO-8601 date-time with a zone or offset, such as 2024-01-02T03:04:05Z. */
        fun fromIso8601(ts: String): Instant = Instant(java.time.OffsetDateTime.parse(ts).toInstant())
    }
}

// Stand-in for the smithy-kotlin runtime's Instant and TimestampFormat, on java.time.
package aws.smithy.kotlin.runtime.time

import java.time.format.DateTimeFormatter

enum class TimestampFormat { ISO_8601, EPOCH_SECONDS }

class Instant(val value: java.time.Instant) : Comparable<Instant> {
    val epochSeconds: Long get() = value.epochSecond

    fun format(fmt: TimestampFormat): String = when (fmt) {
        TimestampFormat.ISO_8601 -> DateTimeFormatter.ISO_INSTANT.format(value)
        TimestampFormat.EPOCH_SECONDS -> value.epochSecond.toString()
    }

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = format(TimestampFormat.ISO_8601)

    companion object {
        fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        /** Takes an ISO-8601 date-time with a zone or offset, such as 2024-01-02T03:04:05Z. */
        fun fromIso8601(ts: String): Instant = Instant(java.time.OffsetDateTime.parse(ts).toInstant())
    }
}

// Stand-in for the smithy-kotlin runtime's PercentEncoding: RFC 3986 percent-encoding of UTF-8
// bytes, each encoding keeping its own set of characters as they are.
package aws.smithy.kotlin.runtime.text.encoding

class PercentEncoding(private val validChars: Set<Char>) {
    fun encode(decoded: String): String = buildString {
        for (b in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (b.toInt() and 0xff).toChar()
            if (c in validChars) append(c) else append('%').append("%02X".format(b.toInt() and 0xff))
        }
    }

    companion object {
        private val unreserved = ('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')

        /** One path segment: "/" is encoded, so the value stays a single segment. */
        val Path = PercentEncoding((unreserved + "!$&'()*+,;=:@".toList()).toSet())

        /** A label bound into the path or query: everything but the unreserved characters is encoded. */
        val SmithyLabel = PercentEncoding(unreserved.toSet())
    }
}

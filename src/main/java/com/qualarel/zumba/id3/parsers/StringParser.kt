/*
 * Turns ID3 text frame content into a string. The first byte picks the charset and the rest is the
 * text.
 */
package com.qualarel.zumba.id3.parsers

import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import java.nio.charset.UnsupportedCharsetException
import kotlin.text.Charsets

object StringParser: Parser<String>() {

    override fun parse(content: ByteArray): String {
        // Empty content gives "" without touching the encoding byte.
        if (content.isEmpty()) return ""
        return try {
            // The first byte selects the text encoding
            when (content[0].toInt()) {
                0 -> String(content, 1, content.size - 1, charset("ISO-8859-1"))
                // Plain UTF-16 reads a byte order mark to pick the byte order.
                1 -> String(content, 1, content.size - 1, charset("UTF-16"))
                2 -> String(content, 1, content.size - 1, charset("UTF-16BE"))
                else -> String(content, 1, content.size - 1, Charsets.UTF_8)
            }
        }
        // Fall back to UTF-8 when the charset is not available
        catch (e: UnsupportedCharsetException ) {
            logThrowableAndCrashlytics(TAG, "Unsupported charset ${e.charsetName}, fallback to UTF-8", e)
            // This fallback decodes the whole array, the encoding byte included.
            String(content, Charsets.UTF_8)
        }
    }
}

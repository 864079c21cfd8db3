/*
 * Reads the frame bytes as text in the platform default charset. It keeps only the digits, then
 * parses them as an int.
 */
package com.qualarel.zumba.id3.parsers

import com.qualarel.zumba.extensions.extractDigitsOnlyWithoutDecimal
import com.qualarel.zumba.extensions.logThrowable
import java.util.Arrays

object NumericalIntStringParser: Parser<Int>() {

    override fun parse(content: ByteArray): Int {
        return try {
            String(content).extractDigitsOnlyWithoutDecimal().toInt()
        } catch (e: NumberFormatException) {
            // On failure it returns -1 as the value, so callers must treat -1 as missing.
            logThrowable(TAG, "Parse int failed ${content.size} ${Arrays.toString(content)}", e)
            -1
        }
    }
}

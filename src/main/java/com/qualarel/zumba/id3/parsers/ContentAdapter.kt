/*
 * Gives frame bytes to the integer or text parser on each call. The result is not cached.
 */
package com.qualarel.zumba.id3.parsers

class ContentAdapter(private val content: ByteArray): Adapter {

    override fun asInt(): Int {
        return NumericalIntStringParser.parse(content)
    }

    override fun asString(): String {
        return StringParser.parse(content)
    }

    companion object {
        /**
         * Its asString gives "" and its asInt goes through the integer parser.
         */
        fun empty() = ContentAdapter(byteArrayOf())
    }
}

/*
 * Base type for turning raw frame bytes into one value type.
 */
package com.qualarel.zumba.id3.parsers

abstract class Parser<out T> {

    companion object {
        @JvmStatic
        protected val TAG = "Parser"
    }

    abstract fun parse(content: ByteArray): T
}

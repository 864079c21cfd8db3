/*
 * A read-only view of frame content as an int or a string.
 */
package com.qualarel.zumba.id3.parsers

interface Adapter {

    fun asInt(): Int

    fun asString(): String

}

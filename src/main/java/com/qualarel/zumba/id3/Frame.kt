/*
 * Holds one parsed ID3 frame: its tag id, size, flags and raw content bytes. It checks whether a
 * frame id is known to the Tag enum and whether a header is padding. Sorting orders frames by tag
 * id alone, while equality and hashing use all four fields.
 */
package com.qualarel.zumba.id3

import java.util.Arrays

class Frame(private val tagId: String, val size: Int, private val flags: Short, var content: ByteArray = byteArrayOf()) : Comparable<Frame> {

    override fun compareTo(other: Frame) = tagId.compareTo(other.tagId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Frame

        if (tagId != other.tagId) return false
        if (size != other.size) return false
        if (flags != other.flags) return false
        // Content is compared by value, so two frames read separately from the same bytes are
        // equal.
        if (!Arrays.equals(content, other.content)) return false

        return true
    }

    fun tag(): Tag {
        // Enum valueOf throws IllegalArgumentException for an id with no matching Tag, so check
        // isSupported first.
        return Tag.valueOf(this.tagId)
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, with 31 as the multiplier, so equal
        // frames hash alike.
        return ((tagId.hashCode() * 31 + size) * 31 + flags) * 31 + Arrays.hashCode(content)
    }

    override fun toString(): String {
        return "Frame(tagId='$tagId', size=$size, flags=$flags, content=${content.size})"
    }

    companion object {
        fun isSupported(frameId: String): Boolean {
            return (Tag.values().firstOrNull { it.name == frameId } != null)
        }

        fun isPadding(data: String): Boolean {
            // A frame id of four zero bytes means the frame area has ended and padding follows.
            return data == "\u0000\u0000\u0000\u0000"
        }
    }
}

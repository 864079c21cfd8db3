package com.qualarel.zumba.id3

object ID3Utils {

    // Decodes a synchsafe integer: 7 significant bits per byte
    fun decodeSize(encoded: Int): Int {
        // Example: 0x00000201 decodes to 1 + (2 shl 7) = 257.
        return encoded.and(0x7F) or
                (((encoded shr 8) and 0x7F) shl 7) or
                (((encoded shr 16) and 0x7F) shl 14) or
                (((encoded shr 24) and 0x7F) shl 21)
    }
}

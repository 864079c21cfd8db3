/*
 * Subclasses supply decoding, encoding, value conversion and an encoded-length measure over byte
 * ranges, while the companion adds a helper that cuts text to a byte limit with a hash suffix and
 * a main-thread guard.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.playlist

import android.os.Looper

abstract class PlaylistUiUtils {

    constructor()

    constructor(variant: Int)

    /**
     * Reports true exactly when the subclass measures the given range as zero encoded length.
     */
    open fun matchesBytes(num1: ByteArray, num2: Int, num3: Int): Boolean {
        if (this.getEncodedLength(num1, num2, num3) == 0) {
            return true
        }
        return false
    }

    abstract fun decodeBytes(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encodeString(text: String, out: ByteArray, offset: Int, length: Int): Int

    abstract fun convertValue(value: Any?): Any?

    abstract fun getEncodedLength(bytes: ByteArray, offset: Int, length: Int): Int

    companion object {

        @JvmStatic
        fun truncateWithHash(limit: Int, text: String): String {
            require(limit in 10..255) { "Limit must be between 10 and 255" }
            // Nine bytes are reserved for the underscore and up to eight hex digits of an Int
            // hash, so a limit of 20 leaves 11 bytes for text.
            val bufferLimit = limit - 9
            val bytes = text.toByteArray(Charsets.UTF_8)
            val prefix: String
            val remainder: String?
            if (bytes.size <= bufferLimit) {
                prefix = text
                remainder = null
            } else {
                var cutoff = bufferLimit
                // Step back so the cut does not land inside a multi-byte UTF-8 sequence
                while (cutoff > 0 && (bytes[cutoff].toInt() and 0xC0) == 128) {
                    cutoff -= 1
                }
                // prefix.length counts chars, not the byte cutoff; that char count is what goes to
                // drop.
                prefix = String(bytes, 0, cutoff, Charsets.UTF_8)
                // With 30 ASCII chars and a limit of 20, the first 11 chars are kept and the other
                // 19 are hashed into the suffix.
                remainder = text.drop(prefix.length)
            }
            if (remainder == null) {
                return text
            }
            return StringBuilder(prefix).append("_").append(Integer.toHexString(remainder.hashCode())).toString()
        }

        @JvmStatic
        fun checkMainThread() {
            // myLooper is null on threads without a looper, so those threads also fail this check.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread())
            }
        }
    }
}

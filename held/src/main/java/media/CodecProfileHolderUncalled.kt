package media

import C2.s_2
import com.google.gson.JsonIOException
import com.google.gson.internal.j_2
import logging.DebugLog
import s5.c_2
import s5.g_2
import s5.o_2
import app.search4.ComposeUtils
import app.util.AppUtils
import text.StringUtils

// Roles of CodecProfileHolder that no caller selects: the image-load listener and Gson object constructor
// (class CodecProfileHolder : g_2, j_2<Any>; built by no one) and the Dolby Vision codec parser (called by no
// one). Moved verbatim; this file stays out of the build.
private class CodecProfileHolderUncalled(val kind: Int, var text: String?) {
    fun a(result: o_2) {}

    fun b(error: c_2) {
        val message = "Error when loading image: $text, error: $error"
        error.c
        DebugLog.log("AsyncImage", message)
    }

    fun s(): Any {
        when (kind) {
            4 -> throw JsonIOException(text)
            else -> throw JsonIOException(text)
        }
    }

    companion object {
        /**
         * Builds a Dolby Vision codec string from the profile and level bytes,
         * or returns null for an unsupported profile.
         */
        @JvmStatic
        fun parseCodecString(data: s_2): CodecProfileHolder? {
            data.H(2)
            val profileData: Int = data.u()
            // The first byte holds the profile in its upper seven bits; its lowest bit becomes bit
            // 5 of the level.
            val profile: Int = profileData shr 1
            val levelData: Int = data.u()
            // Bits 3 to 7 of the second byte give the level's low five bits, so level spans 0 to
            // 63; e.g. 0x11 then 0x30 gives profile 8, level 6 | 32 = 38.
            val level: Int = ((levelData shr 3) and 0x1F) or ((profileData and 0x01) shl 5)
            val s: String = when (profile) {
                4, 5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }
            // Both fields print as two digits, e.g. profile 8, level 6 gives "hev1.08.06".
            val codecs: String = s + ".0" + profile + (if (level >= 10) "." else ".0") + level
            return CodecProfileHolder(codecs, 6)
        }
    }
}

package app.bpm

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build

/**
 * Picks the audio decoder for BPM analysis. Software decoders are preferred: they behave the same
 * on every device, while vendor decoders differ in what they accept. Falls back to the platform's
 * default decoder for the mime type.
 */
class CodecSelector {

    fun createSafeDecoder(mimeType: String): MediaCodec {
        val decoders = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(mimeType, ignoreCase = true) }
        }
        val preferred = decoders.firstOrNull { isSoftware(it) }
        return if (preferred != null) {
            MediaCodec.createByCodecName(preferred.name)
        } else {
            MediaCodec.createDecoderByType(mimeType)
        }
    }

    private fun isSoftware(info: MediaCodecInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isSoftwareOnly
        }
        val name = info.name.lowercase()
        return name.startsWith("omx.google.") || name.startsWith("c2.android.")
    }
}

package app.factory2

import android.media.MediaCodecInfo
import android.os.Build

/**
 * Maps player events to log descriptions and player values to derived values; [kind] selects the mapping.
 */
class PlayerValueMapper(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> "playOrPause"
            1 -> {
                VideoPlayerController.DEFAULT_INDEX
                "previous"
            }
            2 -> "seekTo($value)"
            3 -> "speed($value)"
            // The 10 is appended as text to the log string; nothing is subtracted here.
            4 -> "rewind($value-10)"
            5 -> "play"
            6 -> "pause"
            7 -> "stop"
            8 -> "next"
            else -> {
                // Every kind outside 0 to 28 expects a MediaCodecInfo; any other value throws
                // ClassCastException.
                val info = value as MediaCodecInfo
                val name = info.name
                // Before API 29 a codec counts as vendor unless its name mentions android
                val isVendor = if (Build.VERSION.SDK_INT >= 29) {
                    // MediaCodecInfo.isVendor exists only from API 29.
                    info.isVendor
                } else {
                    !info.name.contains("android", ignoreCase = true)
                }
                "name=$name, isVendor=$isVendor"
            }
        }
    }
}

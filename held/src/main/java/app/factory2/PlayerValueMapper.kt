package app.factory2

import android.media.MediaCodecInfo
import android.os.Build
import app.bpm.BpmLogger
import app.cast.listener.PlaybackController
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.toOption
import logging.DebugLog
import app.playlist2.BreakTimeType
import app.session.MediaSession
import app.video.VideoTrack
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.breakOption
import com.qualarel.zumba.view.video.VideoPlayerQueue

/**
 * Maps player events to log descriptions and player values to derived values; [kind] selects the mapping.
 */
class PlayerValueMapper(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 29 mapper, which falls through to the MediaCodecInfo description branch.
     */
    constructor(bpmLogger: BpmLogger) : this(29)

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
            9 -> (value as PlaybackController).player
            10 -> (value as VideoTrack).video
            11 -> value as VideoPlayerQueue
            12 -> (value as MediaSession).state
            13 -> {
                // Logs only; the result of this branch is Unit.
                DebugLog.log("VideoPlayerState", "currentVideoTrack $value")
            }
            // A null track or a track without video yields 0.
            14 -> (value as VideoTrack?)?.video?.duration ?: 0
            15 -> (value as PlaybackController).videoTracks
            16 -> (value as PlaybackController).speedSubject
            17 -> (value as PlaybackController).seekToSubject
            18 -> (value as PlaybackController).playbackStateEvents
            19 -> (value as PlaybackController).isPlayingEvents
            20 -> (value as PlaybackController).nextSubject
            21 -> (value as PlaybackController).startFlowable
            22 -> (value as PlaybackController).positionEvents
            23 -> (value as PlaybackController).stopEvents
            24 -> (value as PlaybackController).speedEvents
            25 -> (value as PlaybackController).previousSubject
            26 -> (value as PlaylistItem).breakOption?.breakValue.toOption()
            27 -> {
                val option = value as BreakTimeOption<*>
                // Kinds 27 and 28 are opposites only for a BreakTimeValue; any other option gives
                // false for both. The first element must be a Number.
                option is BreakTimeValue<*> && (option.first as Number).toInt() == BreakTimeType.INIT.value
            }
            28 -> {
                val option = value as BreakTimeOption<*>
                option is BreakTimeValue<*> && (option.first as Number).toInt() != BreakTimeType.INIT.value
            }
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

/*
 * Maps one input to one output chosen by kind, casting value to the type that kind expects; a
 * wrong type throws ClassCastException. Most kinds read a stream or field off a
 * PlaybackController, VideoTrack or MediaSession. Kind 13 only logs, 26 turns a playlist item's
 * break value into an option, and 27 and 28 classify that option. Any kind without a branch yields
 * null.
 */
package app.factory2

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

// Kinds 9-28 of PlayerValueMapper and its kind-29 constructor, which no caller selects (VideoPlayerController builds
// kinds 0-8, its log descriptions), moved verbatim.
private fun PlayerValueMapper.uncalledCases(value: Any?): Any? = when (kind) {
            9 -> (value as PlaybackController).player
            10 -> (value as VideoTrack).video
            11 -> value as VideoPlayerQueue
            12 -> (value as MediaSession).state
            13 -> {
                DebugLog.log("VideoPlayerState", "currentVideoTrack $value")
            }
            // A null track, or a track whose video is null, gives a duration of 0 instead of
            // throwing.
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
                // Kinds 27 and 28 are complements for a BreakTimeValue, since first either equals
                // INIT.value or it does not. Any other BreakTimeOption makes both false.
                option is BreakTimeValue<*> && (option.first as Number).toInt() == BreakTimeType.INIT.value
            }
            28 -> {
                val option = value as BreakTimeOption<*>
                option is BreakTimeValue<*> && (option.first as Number).toInt() != BreakTimeType.INIT.value
            }
    else -> null
}

private class PlayerValueMapperUncalledConstructor(private val kind: Int) {
    constructor(bpmLogger: BpmLogger) : this(29)

}

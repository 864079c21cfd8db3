/*
 * Writes a readable trace of ExoPlayer activity by implementing the player, metadata,
 * audio-renderer, video-renderer and media-source listener interfaces, where each callback turns
 * its arguments into one or more log lines under one tag. Most lines carry a session time, the
 * seconds elapsed since this logger was built, shown with two decimals. Track dumps read the
 * current mapping back from the MappingTrackSelector given to the constructor, while timeline
 * dumps refill one shared Window and Period per entry. Small private helpers turn ExoPlayer
 * integer constants and formats into text, giving "?" for values they do not know.
 */
package com.qualarel.zumba.audio.players

import android.os.SystemClock
import android.view.Surface
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.logThrowable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.DefaultMediaSourceEventListener
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

/**
 * Logs player events.
 */
class PlayerEventLogger(private val trackSelector: MappingTrackSelector) :
        DefaultMediaSourceEventListener(),
        Player.EventListener,
        MetadataOutput,
        AudioRendererEventListener,
        VideoRendererEventListener {

    companion object {

        /**
         * Every line this class logs, including metadata lines, uses this tag so the whole trace
         * can be filtered together.
         */
        private const val TAG = "PlayerEventLogger"
        /**
         * One formatter is shared by all instances and set up once in the companion init block
         * below.
         */
        private val TIME_FORMAT: NumberFormat
        /**
         * Caps how many periods and windows onTimelineChanged prints; anything beyond is shown as
         * a single "..." line.
         */
        private const val MAX_TIMELINE_ITEM_LINES = 3

        init {
            // Locale.US fixes the decimal separator to "." whatever the device locale, so logged
            // times read the same everywhere.
            TIME_FORMAT = NumberFormat.getInstance(Locale.US)
            TIME_FORMAT.minimumFractionDigits = 2
            TIME_FORMAT.maximumFractionDigits = 2
            // Always two decimals and no grouping, so 12345.678 prints as "12345.68" rather than
            // "12,345.68".
            TIME_FORMAT.isGroupingUsed = false
        }
    }

    /**
     * Taken once at construction from the monotonic clock; toSessionTimeString subtracts it, so
     * all session times are relative to when this logger was created.
     */
    private val startTimeMs: Long = SystemClock.elapsedRealtime()

    private val window: Timeline.Window
    private val period: Timeline.Period

    /**
     * One Window and one Period are reused for every timeline entry; Timeline.getWindow and
     * getPeriod overwrite them, so each value is logged before the next fill.
     */
    init {
        window = Timeline.Window()
        period = Timeline.Period()
    }

    // Player.EventListener
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        // The parameters are nullable here, so a null argument logs "speed=null pitch=null"
        // instead of throwing.
        log(TAG, "playback params ["
                + ("speed=" + playbackParameters?.speed)
                + " pitch=" + playbackParameters?.pitch
                + "]")
    }

    override fun onSeekProcessed() {
        log(TAG, "seek processed")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        log(TAG, "position discontinuity [" + toPositionDiscontinuityString(reason) + "]")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        log(TAG, "repeat [" + toRepeatModeString(repeatMode) + "]")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        log(TAG, "shuffle [" + shuffleModeEnabled + "]")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        log(TAG, "loading [$isLoading]")
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        // The session time is stamped when the error callback runs, not when the failure happened
        // inside the player.
        logThrowable(TAG, "playerFailed [${toSessionTimeString(SystemClock.elapsedRealtime())}]", error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        log(TAG, "state [" + toSessionTimeString(SystemClock.elapsedRealtime()) + ", "
                + playWhenReady + ", "
                + toStateString(playbackState) + "]")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        // This is null until the selector has mapped tracks at least once; the early return then
        // logs just "Tracks []".
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo == null) {
            log(TAG, "Tracks []")
            return
        }
        log(TAG, "Tracks [")
        // Log tracks associated to renderers.
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            // Selections are indexed by renderer, so the selection for renderer N sits at position
            // N of the array.
            val trackSelection = if (trackSelections != null) trackSelections.get(rendererIndex) else null
            // Renderers with no mapped track groups produce no lines at all.
            if (rendererTrackGroups.length > 0) {
                log(TAG, "  Renderer: " + rendererIndex + " [")
                for (groupIndex in 0 until rendererTrackGroups.length) {
                    val trackGroup = rendererTrackGroups.get(groupIndex)
                    // Adaptive support is only meaningful for groups of two or more tracks;
                    // toAdaptiveSupportString prints "N/A" for smaller groups whatever this value
                    // is.
                    val adaptiveSupport = mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false)
                    log(TAG, "    Group: $groupIndex" + ", adaptive_supported=" + toAdaptiveSupportString(trackGroup.length, adaptiveSupport) + " [")
                    for (trackIndex in 0 until trackGroup.length) {
                        // Yields "[X]" only if this renderer's selection uses this very group and
                        // includes this track index, otherwise "[ ]".
                        val status = toTrackStatusString(trackSelection, trackGroup, trackIndex)
                        val formatSupport = toFormatSupportString(
                                mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex))
                        log(TAG, "      " + status + " Track: " + trackIndex
                                + ", supported=" + formatSupport)
                    }
                    log(TAG, "    ]")
                }
                // Log metadata of the tracks selected for the renderer.
                if (trackSelection != null) {
                    // Walks only the tracks that were selected, printing the container metadata
                    // carried by each selected Format.
                    for (selectionIndex in 0 until trackSelection.length()) {
                        val metadata = trackSelection.getFormat(selectionIndex).metadata
                        if (metadata != null) {
                            log(TAG, "    Metadata [")
                            print(metadata, "      ")
                            log(TAG, "    ]")
                        }
                    }
                }
                log(TAG, "  ]")
            }
        }
        // Log tracks not associated with a renderer.
        val unassociatedTrackGroups = mappedTrackInfo.unmappedTrackGroups
        // Unmapped groups are groups that no renderer could take, so they are listed under
        // "Renderer: None".
        if (unassociatedTrackGroups.length > 0) {
            log(TAG, "  Renderer: None [")
            for (groupIndex in 0 until unassociatedTrackGroups.length) {
                log(TAG, "    Group: $groupIndex [")
                val trackGroup = unassociatedTrackGroups.get(groupIndex)
                for (trackIndex in 0 until trackGroup.length) {
                    // Tracks in this section can never be selected, so they are always marked "[
                    // ]" and reported as an unsupported type rather than queried.
                    val status = toTrackStatusString(false)
                    val formatSupport = toFormatSupportString(
                            RendererCapabilities.FORMAT_UNSUPPORTED_TYPE)
                    log(TAG, "     " + status + " Track: " + trackIndex + ", "
                            + toFormatString(trackGroup.getFormat(trackIndex))
                            + ", supported=" + formatSupport)
                }
                log(TAG, "    ]")
            }
            log(TAG, "  ]")
        }
        log(TAG, "]")
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        // A null timeline is dropped silently; nothing, not even the header, is logged.
        if (timeline == null) {
            return
        }
        val periodCount = timeline.periodCount
        val windowCount = timeline.windowCount
        log(TAG, "sourceInfo ["
                + "periodCount=" + periodCount
                + ", windowCount=" + windowCount)
        // With 5 periods and a cap of 3, indices 0 to 2 are printed and the check below adds one
        // "..." line.
        for (i in 0 until min(periodCount, MAX_TIMELINE_ITEM_LINES)) {
            timeline.getPeriod(i, period)
            // Durations come out in seconds; an unknown duration (C.TIME_UNSET) prints as "?".
            log(TAG, "  period ["
                    + toTimeString(period.durationMs) + "]")
        }
        if (periodCount > MAX_TIMELINE_ITEM_LINES) {
            log(TAG, "  ...")
        }
        for (i in 0 until min(windowCount, MAX_TIMELINE_ITEM_LINES)) {
            timeline.getWindow(i, window)
            // Each window line shows duration, then isSeekable, then isDynamic, in that fixed
            // order.
            log(TAG, "  window ["
                    + toTimeString(window.durationMs)
                    + ", " + window.isSeekable
                    + ", " + window.isDynamic + "]")
        }
        if (windowCount > MAX_TIMELINE_ITEM_LINES) {
            log(TAG, "  ...")
        }
        log(TAG, "]")
    }

    // AudioRendererEventListener
    override fun onAudioEnabled(counters: DecoderCounters?) {
        log(TAG, "audioEnabled [" + toSessionTimeString(SystemClock.elapsedRealtime()) + "]")
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        log(TAG, "audioSessionId [$audioSessionId]")
    }

    override fun onAudioDecoderInitialized(decoderName: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {
        log(TAG, "audioInitialized [" + toSessionTimeString(SystemClock.elapsedRealtime()) + ", " + decoderName + "]")
    }

    override fun onAudioDisabled(counters: DecoderCounters?) {
        log(TAG, "audioDisabled [" + toSessionTimeString(SystemClock.elapsedRealtime()) + "]")
    }

    override fun onAudioInputFormatChanged(format: Format?) {
        log(TAG, "audioFormatChanged [" + toSessionTimeString(SystemClock.elapsedRealtime())
                + ", " + toFormatString(format) + "]")
    }

    override fun onAudioSinkUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        // Logs the buffer size in bytes next to its length in ms and the time since the sink was
        // last fed, for example "[3.20, 8192 46ms 120ms]".
        log(TAG, "audioSinkUnderrun [" + toSessionTimeString(SystemClock.elapsedRealtime())
                + ", "
                + bufferSize + " "
                + bufferSizeMs + "ms "
                + elapsedSinceLastFeedMs + "ms" + "]")
    }

    // VideoRendererEventListener
    override fun onRenderedFirstFrame(surface: Surface?) {
        // do nothing
    }

    override fun onVideoEnabled(counters: DecoderCounters?) {
        log(TAG, "videoEnabled [" + toSessionTimeString(SystemClock.elapsedRealtime()) + "]")
    }

    override fun onVideoDisabled(counters: DecoderCounters?) {
        log(TAG, "videoDisabled [" + toSessionTimeString(SystemClock.elapsedRealtime()) + "]")
    }

    override fun onVideoDecoderInitialized(decoderName: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {
        log(TAG, "videoInitialized [" + toSessionTimeString(SystemClock.elapsedRealtime()) + ", "
                + decoderName + "]")
    }

    override fun onVideoInputFormatChanged(format: Format?) {
        log(TAG, "videoFormatChanged [" + toSessionTimeString(SystemClock.elapsedRealtime()) + ", "
                + toFormatString(format) + "]")
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        // Logged as count over the span it was measured in, e.g. "12/1000ms" for 12 frames dropped
        // within one second.
        log(TAG, "droppedFrames [" + toSessionTimeString(SystemClock.elapsedRealtime()) + ", "
                + count + "/" + elapsedMs + "ms]")
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        log(TAG, "videoSizeChanged [" + toSessionTimeString(SystemClock.elapsedRealtime()) + ", "
                + width + "x" + height
                + " deg=" + unappliedRotationDegrees
                + " ratio=" + pixelWidthHeightRatio
                + "]")
    }

    // MetadataOutput
    override fun onMetadata(metadata: Metadata?) {
        // Null metadata is ignored, so no empty "onMetadata [" block is logged.
        if (metadata == null) {
            return
        }
        log(TAG, "onMetadata [")
        print(metadata, "  ")
        log(TAG, "]")
    }

    // Internal methods
    private fun printInternalError(error: Exception) {
        logThrowable(TAG, "internalError [" + toSessionTimeString(SystemClock.elapsedRealtime()) + "]", error)
    }

    private fun toSessionTimeString(timeMs: Long): String {
        // Example: a logger built at 10000 ms seeing an event at 12500 ms logs "2.50".
        return toTimeString(timeMs - startTimeMs)
    }

    private fun toTimeString(timeMs: Long): String {
        // Milliseconds are divided as a Float, so 1234 ms becomes 1.234 and is formatted as
        // "1.23".
        return if (timeMs == C.TIME_UNSET) "?" else TIME_FORMAT.format(timeMs / 1000f)
    }

    private fun toTrackStatusString(selection: TrackSelection?, group: TrackGroup, trackIndex: Int): String {
        // The selection must refer to this group and indexOf must find the track; a null selection
        // always gives "[ ]".
        return toTrackStatusString(selection != null && selection.trackGroup == group
                && selection.indexOf(trackIndex) != C.INDEX_UNSET)
    }

    private fun print(metadata: Metadata, prefix: String) {
        for (i in 0 until metadata.length()) {
            // Branch order matters: the specific ID3 frame types are checked before the general
            // Id3Frame, which then catches any other ID3 frame with just its id; entries that are
            // not ID3 frames print nothing.
            val entry = metadata.get(i)
            if (entry is PrivFrame) {
                // Each entry is one line led by the caller's prefix, so nesting in the dump comes
                // from the indent passed in.
                metadata.log(TAG, prefix + entry.id + ": owner=" + entry.owner)
            } else if (entry is GeobFrame) {
                metadata.log(TAG, prefix + entry.id + ": mimeType=" + entry.mimeType
                        + ", filename=" + entry.filename + ", description=" + entry.description)
            } else if (entry is ApicFrame) {
                metadata.log(TAG, prefix + entry.id + ": mimeType=" + entry.mimeType
                        + ", description=" + entry.description)
            } else if (entry is TextInformationFrame) {
                metadata.log(TAG, prefix + entry.id + ": description=" + entry.description)
            } else if (entry is CommentFrame) {
                metadata.log(TAG, prefix + entry.id + ": language=" + entry.language
                        + ", description=" + entry.description)
            } else if (entry is Id3Frame) {
                metadata.log(TAG, prefix + entry.id)
            }
        }
    }

    private fun toFormatString(format: Format?): String {
        if (format == null) {
            // A null format gives the literal text "null" so the calling log line still prints.
            return "null"
        }
        var res = "id=" + format.id + ", " +
                "mimeType=" + format.sampleMimeType
        // Optional fields are appended only when set; an AAC track might give "id=1,
        // mimeType=audio/mp4a-latm, bitrate=128000, channels=2, sample_rate=44100".
        if (format.bitrate != Format.NO_VALUE) {
            res += (", bitrate=${format.bitrate}")
        }
        // Resolution is shown only when both width and height are known.
        if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
            res += (", res=${format.width}x${format.height}")
        }
        // frameRate is a Float, so it is truncated to Int before being compared with the integer
        // NO_VALUE marker; the printed value keeps its fraction.
        if (format.frameRate.toInt() != Format.NO_VALUE) {
            res += (", fps=${format.frameRate}")
        }
        if (format.channelCount != Format.NO_VALUE) {
            res += (", channels=${format.channelCount}")
        }
        if (format.sampleRate != Format.NO_VALUE) {
            res += (", sample_rate=${format.sampleRate}")
        }
        // Only the language gets a null check, so a null id or sample MIME type is printed as
        // "null" in the string.
        if (format.language != null) {
            res += (", language=${format.language!!}")
        }
        return res
    }

    private fun toAdaptiveSupportString(trackCount: Int, adaptiveSupport: Int): String {
        // A single track cannot switch adaptively, so groups of 0 or 1 tracks are reported as
        // "N/A" before the capability value is checked.
        if (trackCount < 2) {
            return "N/A"
        }
        return when (adaptiveSupport) {
            RendererCapabilities.ADAPTIVE_SEAMLESS -> "YES"
            RendererCapabilities.ADAPTIVE_NOT_SEAMLESS -> "YES_NOT_SEAMLESS"
            RendererCapabilities.ADAPTIVE_NOT_SUPPORTED -> "NO"
            else -> "?"
        }
    }

    private fun toFormatSupportString(formatSupport: Int): String {
        // Any capability value not listed here, including values added in other library releases,
        // falls through to "?".
        return when (formatSupport) {
            RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES -> "NO_EXCEEDS_CAPABILITIES"
            RendererCapabilities.FORMAT_HANDLED -> "YES"
            RendererCapabilities.FORMAT_UNSUPPORTED_SUBTYPE -> "NO_SUPPORTED_TYPE"
            RendererCapabilities.FORMAT_UNSUPPORTED_TYPE -> "NO"
            else -> "?"
        }
    }

    private fun toPositionDiscontinuityString(reason: Int): String {
        // Unknown discontinuity reasons print as "?" so the line is still logged.
        return when (reason) {
            Player.DISCONTINUITY_REASON_AD_INSERTION -> "AD_INSERTION"
            Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
            Player.DISCONTINUITY_REASON_PERIOD_TRANSITION -> "PERIOD_TRANSITION"
            Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
            Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK_ADJUSTMENT"
            else -> "?"
        }
    }

    private fun toRepeatModeString(repeatMode: Int): String {
        return when (repeatMode) {
            Player.REPEAT_MODE_OFF -> "OFF"
            Player.REPEAT_MODE_ONE -> "ONE"
            Player.REPEAT_MODE_ALL -> "ALL"
            else -> "?"
        }
    }

    private fun toStateString(state: Int): String {
        // The when covers the four Player states; any other integer prints "?".
        return when (state) {
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_ENDED -> "ENDED"
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_READY -> "READY"
            else -> "?"
        }
    }

    private fun toTrackStatusString(enabled: Boolean): String {
        // Used both for selected tracks and for unmapped tracks, giving one fixed-width marker in
        // the track dump.
        return if (enabled) "[X]" else "[ ]"
    }

}

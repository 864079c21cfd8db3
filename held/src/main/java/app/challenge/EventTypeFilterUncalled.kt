/*
 * Maps an event to either a type test or a type cast, chosen by the integer tag. Even tags 0–14
 * answer a Boolean saying whether the event is of one event class. Odd tags cast the event to that
 * class and throw ClassCastException when it isn't. Tag 15 and every tag outside 0–14, negatives
 * included, fall to the cast to CalibrationInfo. The companion holds one shared instance for each
 * tag from 0 through 15, and @JvmField exposes them as static fields to Java callers.
 */
package app.challenge

import app.camera.CalibrationInfo
import app.camera.CalibrationUpdated
import app.scoring.VideoCompleted
import app.video.VideoDownloaded
import app.video.VideoLoadError
import app.video.VideoLoaded
import app.video.VideoLoading
import app.scoring.VideoPlaybackError

class EventTypeFilter(val tag: Int) : (Any) -> Any {
    /**
     * The answer is typed Any, so a caller using a test tag must cast the result to Boolean
     * itself; a cast tag hands back the same object, only narrowed.
     */
    override fun invoke(event: Any): Any =
        when (tag) {
            0 -> event is CalibrationUpdated
            1 -> event as CalibrationUpdated
            2 -> event is VideoLoading
            3 -> event as VideoLoading
            4 -> event is VideoLoadError
            5 -> event as VideoLoadError
            6 -> event is VideoLoaded
            7 -> event as VideoLoaded
            8 -> event is VideoDownloaded
            9 -> event as VideoDownloaded
            10 -> event is VideoPlaybackError
            11 -> event as VideoPlaybackError
            12 -> event is VideoCompleted
            13 -> event as VideoCompleted
            14 -> event is CalibrationInfo
            else -> event as CalibrationInfo
        }

    companion object {
        @JvmField
        val isCalibrationUpdated = EventTypeFilter(0)
        @JvmField
        val asCalibrationUpdated = EventTypeFilter(1)
        @JvmField
        val isVideoLoading = EventTypeFilter(2)
        @JvmField
        val asVideoLoading = EventTypeFilter(3)
        @JvmField
        val isVideoLoadError = EventTypeFilter(4)
        @JvmField
        val asVideoLoadError = EventTypeFilter(5)
        @JvmField
        val isVideoLoaded = EventTypeFilter(6)
        @JvmField
        val asVideoLoaded = EventTypeFilter(7)
        @JvmField
        val isVideoDownloaded = EventTypeFilter(8)
        @JvmField
        val asVideoDownloaded = EventTypeFilter(9)
        @JvmField
        val isVideoPlaybackError = EventTypeFilter(10)
        @JvmField
        val asVideoPlaybackError = EventTypeFilter(11)
        @JvmField
        val isVideoCompleted = EventTypeFilter(12)
        @JvmField
        val asVideoCompleted = EventTypeFilter(13)
        @JvmField
        val isCalibrationInfo = EventTypeFilter(14)
        @JvmField
        val asCalibrationInfo = EventTypeFilter(15)
    }
}

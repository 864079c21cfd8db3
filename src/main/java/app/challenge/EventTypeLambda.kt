package app.challenge

import app.camera.CalibrationInfo
import app.camera.ErrorResult
import app.scoring.FinalScore
import app.scoring.FrameScored
import app.scoring.PlayerStopped
import app.scoring.VideoCompleted
import app.scoring.VideoDownloadError
import app.scoring.VideoPlaybackError
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * The gameplay presenter's event filters: each X_MATCH tests an event's type and the X_CAST after
 * it casts to that same type, so a filter with X_MATCH pairs with a map using X_CAST.
 */
object EventTypeLambda {
    /** A frame of the player was scored. */
    @JvmField val SCORE_MATCH = Predicate<Any> { it is FrameScored }
    @JvmField val SCORE_CAST = Function<Any, FrameScored> { it as FrameScored }

    /** The whole video was scored. */
    @JvmField val SCORE_FINISHED_MATCH = Predicate<Any> { it is FinalScore }
    @JvmField val SCORE_FINISHED_CAST = Function<Any, FinalScore> { it as FinalScore }

    /** The challenge video is stored and can be played. */
    @JvmField val LOADED_MATCH = Predicate<Any> { it is PlayerStopped }
    @JvmField val LOADED_CAST = Function<Any, PlayerStopped> { it as PlayerStopped }

    /** The challenge video could not be downloaded. */
    @JvmField val LOAD_ERROR_MATCH = Predicate<Any> { it is VideoDownloadError }
    @JvmField val LOAD_ERROR_CAST = Function<Any, VideoDownloadError> { it as VideoDownloadError }

    /** The camera is open: its preview size. */
    @JvmField val CAMERA_READY_MATCH = Predicate<Any> { it is CalibrationInfo }
    @JvmField val CAMERA_READY_CAST = Function<Any, CalibrationInfo> { it as CalibrationInfo }

    /** The camera failed. */
    @JvmField val CAMERA_ERROR_MATCH = Predicate<Any> { it is ErrorResult }
    @JvmField val CAMERA_ERROR_CAST = Function<Any, ErrorResult> { it as ErrorResult }

    /** The player reached the end of the video. */
    @JvmField val PLAYER_STATUS_MATCH = Predicate<Any> { it is VideoCompleted }
    @JvmField val PLAYER_STATUS_CAST = Function<Any, VideoCompleted> { it as VideoCompleted }

    /** The player failed. */
    @JvmField val PLAYER_ERROR_MATCH = Predicate<Any> { it is VideoPlaybackError }
    @JvmField val PLAYER_ERROR_CAST = Function<Any, VideoPlaybackError> { it as VideoPlaybackError }
}

/*
 * Maps values for the video player's pipelines, with each instance fixed to one mapping by its
 * index. invoke casts its untyped input to the type that index expects and returns a derived
 * value, or Unit for side-effect-only mappings. Indices 0 to 3 configure inset builders, and index
 * 1 nests a VideoPlayerMapper(3) for its padding. Other indices turn VideoPlayerInitData,
 * VideoTrack, Category and Either values into tracks, queues, ids, flags and category params.
 * Indices 14 and 22 report errors to Crashlytics, and 22 skips UnknownHostException.
 */
package app.player.support

import android.view.MotionEvent
import com.qualarel.zumba.extensions.toData
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video
import app.either.Either
import either.Eithers
import app.either.Success
import java.net.UnknownHostException
import app.extensions.toVideoTrack
import app.text.NullSafeStrings
import app.video.VideoTrack
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder

class VideoPlayerMapper(
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                InsetsTypeBuilder.padding(value as InsetsTypeBuilder, 119)
                Unit
            }
            1 -> {
                InsetsBuilder.type(value as InsetsBuilder, false, false, false, VideoPlayerMapper(3), 223)
                Unit
            }
            2 -> {
                InsetsTypeBuilder.padding(value as InsetsTypeBuilder, 125)
                Unit
            }
            3 -> {
                InsetsTypeBuilder.padding(value as InsetsTypeBuilder, 103)
                Unit
            }
            4 -> {
                val location = value as VideoPlayerInitData.SingleVideo
                // A single video starts at its stored startPosition, while index 25 builds a track
                // from a plain Video at position 0.
                location.video.toVideoTrack(location.startPosition).toData()
            }
            5 -> {
                val pair = value as Pair<*, *>
                val toggleVideoType = pair.first as ToggleVideoType
                val track = pair.second as VideoTrack
                // True only when the track's video type equals the opposite of the type in the
                // pair's first element.
                toggleVideoType.oppositeVideoType() == track.video.toggleVideoType
            }
            6 -> (value as Pair<*, *>).first as ToggleVideoType
            // Only playlists carry a name; any other init data, or null, maps to an empty string.
            7 -> (value as? VideoPlayerInitData.Playlist)?.playlistName ?: ""
            // Only sessions and playlists carry a cast flag; both single-video forms map to false.
            8 -> when (val location = value as VideoPlayerInitData) {
                is VideoPlayerInitData.SingleVideoId -> false
                is VideoPlayerInitData.SingleVideo -> false
                is VideoPlayerInitData.Session -> location.castVideo
                is VideoPlayerInitData.Playlist -> location.castVideo
            }
            9 -> {
                val toggleVideo = (value as VideoTrack).video.toggleVideo
                // Eithers.of receives the toggle video's id, or null when the track has no toggle
                // video.
                Eithers.of(toggleVideo?.id)
            }
            10 -> {
                val result = value as Either<*, *>
                // Reduces a result to a success flag and drops its payload.
                result is Success<*>
            }
            11 -> {
                // Indices 11 and 12 only check the input's type and then return a constant: true
                // for a Video, false for a ToggleVideoType.
                value as Video
                true
            }
            12 -> {
                value as ToggleVideoType
                false
            }
            13 -> {
                val track = value as VideoTrack
                // Wraps the single track in a queue keyed by that video's mediaId.
                VideoPlayerQueue(track.video.mediaId, listOf(track))
            }
            14 -> {
                val error = value as Throwable?
                var message = "TAG: VideoPlayerPresenter , message: Error in player , throwable message: "
                // With a null error the message keeps only its fixed prefix. Otherwise the cause
                // chain's messages and the class name are added. For an IOException("timeout")
                // with no cause, the tail is ". timeout throwable class: java.io.IOException".
                if (error != null) {
                    message = "TAG: VideoPlayerPresenter , message: Error in player , throwable message: " +
                        "${causeMessages(error)} throwable class: ${error.javaClass.name}"
                }
                // The original error is passed as the cause, so Crashlytics records its stack
                // trace along with the message.
                FirebaseCrashlytics.getInstance().recordException(Throwable(message, error))
                Unit
            }
            15 -> (value as VideoPlayerInitData.Playlist).playlistId
            16 -> (value as VideoTrack).video
            // Indices 17 and 20 are opposite tests on the same type string, so exactly one of them
            // is true for any category.
            17 -> (value as Category).type == "zin-volume"
            18 -> (value as VideoPlayerInitData.Session).sessionId
            19 -> {
                val category = value as Category
                // Indices 19 and 21 build identical CategoryParams from the category's id, with
                // the flag set to true.
                CategoryParams(category.id, true)
            }
            20 -> (value as Category).type != "zin-volume"
            21 -> {
                val category = value as Category
                CategoryParams(category.id, true)
            }
            22 -> {
                val error = value as Throwable?
                var message = "TAG: VideoPlayerPresenter , message: Session id not existing in queue , throwable message: "
                if (error != null) {
                    message = "TAG: VideoPlayerPresenter , message: Session id not existing in queue , throwable message: " +
                        "${causeMessages(error)} throwable class: ${error.javaClass.name}"
                }
                val wrapped = Throwable(message, error)
                // Network failures are not reported
                if (error !is UnknownHostException) {
                    FirebaseCrashlytics.getInstance().recordException(wrapped)
                }
                Unit
            }
            23 -> (value as VideoPlayerInitData.Playlist).sessionId
            24 -> Eithers.of((value as VideoTrack).video.toggleVideoType)
            25 -> (value as Video).toVideoTrack(0L)
            26 -> (value as MotionEvent).actionMasked == MotionEvent.ACTION_DOWN
            // Index 27 ignores its input; any index above 27 treats a null Boolean as false.
            27 -> Unit
            else -> (value as Boolean?) == true
        }
    }

    // Joins the messages of the throwable and at most two of its causes
    private fun causeMessages(error: Throwable): String {
        var messages = ""
        var depth = 0
        var cause: Throwable? = error
        while (depth < 3 && cause != null) {
            // Each level adds a ". " separator before its message, with null messages made empty,
            // so an error "a" caused by "b" gives ". a. b". The depth check stops the walk after
            // three throwables in all.
            messages = messages + ". " + NullSafeStrings.orEmpty(cause.message)
            cause = cause.cause
            depth++
        }
        return messages
    }
}

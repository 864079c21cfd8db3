/*
 * Maps a kind number and an untyped input to a result, casting the input to whatever that kind
 * expects. A mismatched input throws ClassCastException. Some kinds only cause side effects and
 * return Unit, such as recording a screen or setting a value. Others return copied search states,
 * flags, constants or request models. Kind 27 and the fallback branch split a list of media plays
 * by type into audio or video models. Kind 28 turns a success or error result into a work outcome
 * and reports errors.
 */
package app.playback2

import app.analytics2.AnalyticsTracker
import mediaplay.MediaPlay
import app.navigation.destination.AllMusic
import app.navigation.destination.AllVideos
import app.search5.AllMusicState
import app.search6.AllVideosState
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.AudioPlay
import com.qualarel.zumba.api.model.VideoPlay
import com.meldetor.shared.interfaces.MusicItem
import compose.OffsetTarget
import compose.SemanticsSetters
import errors.ErrorWrapper
import app.events.SurveyEvent
import app.text.NullSafeStrings
import support.AppSupport
import text.StringUtils
import work.ExecutionFailure
import work.ExecutionResult
import java.net.UnknownHostException
import app.either.Left
import app.either.Success

// Kinds 8-28 and the former last branch (video plays) of PlaylistMapper: its one builder, PlaylistViewModel,
// selects kinds 0-7 only, and its (FenmeLioJobService, kind) constructor is called by no one. Moved verbatim;
// this file stays out of the build.
private fun PlaylistMapperUncalledKinds(kind: Int, input: Any?): Any? = when (kind) {
        // Side-effect kinds return Unit, so every kind yields some value.
        8 -> {
            (input as AnalyticsTracker).trackScreen(AllVideos.INSTANCE)
            Unit
        }
        // Kinds 9 and 11 set isQueryEnabled to false and true; kinds 10 and 12 both set
        // isVisibleSearch to true, and other fields are kept by copy.
        9 -> (input as AllMusicState).copy(isQueryEnabled = false)
        10 -> (input as AllMusicState).copy(isVisibleSearch = true)
        11 -> (input as AllMusicState).copy(isQueryEnabled = true)
        12 -> (input as AllMusicState).copy(isVisibleSearch = true)
        13 -> AddToFavorites.fromMusicItem(input as MusicItem)
        // Throws if the pair's second element is not a Boolean.
        14 -> (input as Pair<*, *>).second as Boolean
        15 -> !(input as Boolean)
        16 -> (input as Pair<*, *>).second as Boolean
        17 -> Pair(input as List<*>, true)
        // Kinds 18–21 ignore input and return fixed values.
        18 -> 2131362261
        19 -> 2131886451
        20 -> 2131623936
        21 -> listOf(2131362520)
        // For example, requestCode 13 with results [0, 0] gives true, and [0, -1] gives false. An
        // empty results array also gives true, because all() on no elements is true.
        22 -> {
            val event = input as SurveyEvent
            // Granted only when every permission result is 0.
            event.requestCode == 13 && event.grantResults.all { it == 0 }
        }
        23 -> {
            // Sets 0 on the target through SemanticsSetters.
            SemanticsSetters.setIntValue(input as OffsetTarget, 0)
            Unit
        }
        24 -> {
            (input as AnalyticsTracker).trackScreen(AllMusic.INSTANCE)
            Unit
        }
        25 -> (input as AllVideosState).copy(isVisibleSearch = true)
        26 -> (input as AllVideosState).copy(isVisibleSearch = true)
        // The type must match "audio" exactly; every element must be a MediaPlay or the filter's
        // cast throws. Order is kept.
        27 -> buildList {
            for (play in (input as List<*>).filter { (it as MediaPlay).type == "audio" }) {
                add(AudioPlay.fromMediaPlay(play as MediaPlay))
            }
        }
        // Only Success and Left are accepted; any other input throws.
        28 -> when (input) {
            is Success<*> -> {
                val message = "Successfully send and removed: " + (input.value as Number).toInt() + " plays counts"
                ExecutionResult.success()
            }
            is Left<*> -> {
                // If toThrowable returns null, the message keeps only its prefix and the wrapper
                // has no cause.
                val error = (input.value as ErrorWrapper).toThrowable()
                var message = "TAG: FenmeLioJobService , message: Error while sending media plays:  , throwable message: "
                if (error != null) {
                    // Collect the messages of at most three nested causes.
                    var causeMessages = ""
                    var cause: Throwable? = error
                    var depth = 0
                    // For example, an error with two nested causes contributes three messages; a
                    // fourth level would be dropped.
                    while (depth < 3 && cause != null) {
                        causeMessages = StringUtils.join(causeMessages, ". ", NullSafeStrings.toText(cause.message))
                        cause = cause.cause
                        depth++
                    }
                    message = "TAG: FenmeLioJobService , message: Error while sending media plays:  , throwable message: " +
                        causeMessages + " throwable class: " + error.javaClass.name
                }
                val wrapped = Throwable(message, error)
                // Missing connectivity is not reported.
                if (error !is UnknownHostException) {
                    AppSupport.reportThrowable(wrapped, "throwable", wrapped)
                }
                wrapped.message
                // Failure is returned whether or not the error was reported.
                ExecutionFailure()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        else -> buildList {
            // Any kind not listed above, including negatives, reaches this branch.
            for (play in (input as List<*>).filter { (it as MediaPlay).type == "video" }) {
                add(VideoPlay.fromMediaPlay(play as MediaPlay))
            }
        }
}

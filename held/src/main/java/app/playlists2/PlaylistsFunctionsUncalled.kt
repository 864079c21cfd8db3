/*
 * Combines three values into one result, with kind choosing how. The options are a list of enabled
 * sign-in providers, a triple of the latest values, a playback progress snapshot, or a formatted
 * track time. In the remaining case, three Either results are folded into a success or a failure.
 */
package app.playlists2
import app.auth.SignInProvider
import app.duration.EmptyItem
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.progress.PlaybackProgress
import app.provider.ElementComparator
import com.qualarel.zumba.utils.DateTimeUtils
import app.work.ExecutionFailure
import app.work.ExecutionResult
import qualarel.com.zumbacommons.extensions.tripleOfLatest
import qualarel.com.zumbacommons.extensions.tripleOfLatestValues
import app.either.Either
import arrow.core.raise.either
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import app.filters.SortOption

// Kinds 1-4, 6 and else of PlaylistsFunctions.invoke: no PlaylistsFunctions is built with them.
private class PlaylistsFunctionsUncalled(private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            1 -> {
                val googleEnabled = p1 as Boolean
                val appleEnabled = p2 as Boolean
                val facebookEnabled = p3 as Boolean
                // Providers keep the order Google, Apple, Facebook. For example, true, false, true
                // gives [Google, Facebook], and all false gives an empty list.
                return buildList {
                    if (googleEnabled) add(SignInProvider.Google)
                    if (appleEnabled) add(SignInProvider.Apple)
                    if (facebookEnabled) add(SignInProvider.Facebook)
                }
            }
            2 -> {
                return tripleOfLatest(p1, p2, p3)
            }
            3 -> {
                return tripleOfLatestValues(p1, p2, p3)
            }
            4 -> {
                // p1 is the playing flag, but PlaybackProgress takes position, duration, isPlaying
                // in that order. A null in any argument throws at !!.
                val isPlaying = (p1 as Boolean?)!!
                val position = (p2 as Long?)!!
                val duration = (p3 as Long?)!!
                return PlaybackProgress(position, duration, isPlaying)
            }
            6 -> {
                val progress = p1 as Float?
                val duration = p2 as Long
                val speed = p3 as Float?
                val scaled = progress!! * duration
                return DateTimeUtils.getTrackTime((scaled / speed!! / 1000).toInt())
            }
            else -> {
                val removeFirebaseToken = p1 as Either<Throwable, Any?>
                val clearApiStores = p2 as Either<Throwable, Any?>
                val clearLocalStores = p3 as Either<Throwable, Any?>
                // bind stops at the first Left in list order. Only when all three are Right does
                // the result become success. The error itself is not carried into
                // ExecutionFailure.
                val result = either {
                    listOf(removeFirebaseToken, clearApiStores, clearLocalStores).map { it.bind() }
                }
                return when (result) {
                    is Either.Right -> ExecutionResult.success()
                    is Either.Left -> ExecutionFailure()
                }
            }
        }
    }
}

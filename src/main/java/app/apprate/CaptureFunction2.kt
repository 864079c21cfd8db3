/*
 * Implements a two-argument function whose behaviour is chosen by `kind` at construction, and
 * which casts the captured value to a different type for each kind. Kind 0 decides whether an
 * app-review prompt is due, scheduling it on first use. Kind 1 decides whether a playlist item can
 * be played. Kind 21 builds leaderboard rows, kind 22 reacts to a result bundle, and kind 27 picks
 * video tracks. Arguments that don't match the chosen kind fail at their casts with
 * ClassCastException, and any other kind throws IllegalArgumentException.
 */
package app.apprate

import app.leaderboard3.LeaderboardPresenter
import app.sorting.AttemptComparator
import app.ui.challenge.AttemptItem
import app.ui.challenge.DefaultItem
import app.ui.challenge.PlayAgainItem
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import android.os.Bundle
import addmusic.AddMusicFragment
import addmusic.PlaylistAction
import androidx.core.os.BundleCompat
import com.qualarel.zumba.api.model.Config
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import java.util.concurrent.TimeUnit

class CaptureFunction2(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped, so CaptureFunction2(x, 5, 1) behaves exactly like
     * CaptureFunction2(x, 1).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val captured = this.captured
        return when (this.kind) {
            0 -> {
                val minimumDaysToReview = p1 as Long
                val reviewConfiguration = p2 as Config
                val appReviewManager = captured as AppRateViewModel
                // Read once, so the scheduling branch and the comparison branch both use the same
                // instant.
                val currentMillis = System.currentTimeMillis()

                // Zero (the preference's default) means no review time has been scheduled yet.
                if (minimumDaysToReview <= 0L) {
                    // No review time stored yet: schedule it and don't show the prompt now
                    val minDays = reviewConfiguration.review.zinplayMinimumDaysBeforeFeedback
                    // For example, 3 minimum days gives 259,200,000 ms, which is added to the
                    // current time to form the stored due time.
                    val minMillis = TimeUnit.DAYS.toMillis(minDays.toLong())
                    (appReviewManager.preferences as com.qualarel.zumba.preferences.UserPreferences).minimumDaysToReview = minMillis + currentMillis
                    // Even with 0 minimum days, the first call returns false, so the prompt can
                    // only appear on a later call.
                    false
                } else {
                    // Show only when no feedback was given yet and the stored time has passed
                    !reviewConfiguration.review.zinplayHasGivenFeedback && currentMillis > minimumDaysToReview
                }
            }
            1 -> {
                val hasInternetConnection = p1 as Boolean
                val isDownloaded = p2 as Boolean
                val playlistItem = captured as PlaylistItem
                // An inaccessible item is never playable; an accessible item is playable offline
                // only when it has been downloaded.
                playlistItem.accessible && (hasInternetConnection || isDownloaded)
            }
            21 -> {
                val list = p1 as List<UserChallengeAttempt>
                val detailedChallenge = p2 as DetailedChallenge
                val challengeName = detailedChallenge.name
                val leaderboardPresenter = captured as LeaderboardPresenter
                // An empty list yields no play-again or default row at all.
                if (list.isEmpty()) {
                    emptyList<Any>()
                } else {
                    val iterator = list.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    // Replacement requires strictly more points, so ties keep the earliest
                    // attempt: points 10, 30, 30 select the second attempt.
                    var bestAttempt = iterator.next()
                    if (iterator.hasNext()) {
                        var maxPoints = bestAttempt.points
                        do {
                            val next = iterator.next()
                            val nextPoints = next.points
                            if (maxPoints < nextPoints) {
                                bestAttempt = next
                                maxPoints = nextPoints
                            }
                        } while (iterator.hasNext())
                    }
                    val playAgainClicks = leaderboardPresenter.playAgainClicks
                    val playAgainItem = PlayAgainItem(bestAttempt, playAgainClicks, challengeName)
                    // sortedWith returns a new list, so the original order used in the
                    // best-attempt scan above is left untouched.
                    val sortedList = list.sortedWith(AttemptComparator(25))
                    // Caps the ranking at five rows: a list of 3 attempts gives ranks 1 to 3.
                    val limit = minOf(5, list.size)
                    val topAttempts = sortedList.take(limit).mapIndexed { indexInList, attemptObj ->
                        AttemptItem(attemptObj, indexInList + 1)
                    }
                    // Result order is the play-again row, a default row, then at most five ranked
                    // attempts, so at most seven items.
                    listOf(playAgainItem, DefaultItem()) + topAttempts
                }
            }
            22 -> {
                // The first argument is not used in this kind.
                val bundle = p2 as Bundle
                val action1 = BundleCompat.getParcelable(bundle, "replace_song_with_ai_playlist_action", PlaylistAction::class.java)
                val addMusicFragment = captured as AddMusicFragment
                val action2 = addMusicFragment.playlistAction.value as PlaylistAction?
                if (action2 == action1) {
                    addMusicFragment.onSongReplaced()
                }
                Unit
            }
            27 -> {
                val videoPlayerInitData = p1 as VideoPlayerInitData
                val videoPlayerQueue = p2 as VideoPlayerQueue
                // Only the Playlist variant exposes the queue's tracks; every other variant yields
                // an empty list.
                if (videoPlayerInitData is VideoPlayerInitData.Playlist) {
                    videoPlayerQueue.videoTracks
                } else {
                    emptyList<Any?>()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    // A composable lambda compiles to a (Composer, Int) function: a restart call forwards to it
    // with the changed flags forced to 1 (updateChangedFlags(1)).
    @Suppress("UNCHECKED_CAST")
    private fun restart(p1: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(p1 as Composer, 1)
}

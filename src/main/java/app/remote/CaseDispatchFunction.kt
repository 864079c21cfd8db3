/*
 * Runs one of several unrelated small jobs, chosen by ordinal, against a captured target, and is
 * passed around as a plain Function1. The jobs are clearing a route selection, rebuilding rated
 * media with the user's score, deciding on a rating prompt, launching gameplay, showing an error
 * snackbar, reading a challenge id, setting a switch, mapping music items and updating add-music
 * state. Each case casts target and argument to the types it expects, so pairing an ordinal with
 * the wrong target throws ClassCastException. Any ordinal without a case throws
 * IllegalArgumentException.
 */
package app.remote

import addmusic.AddMusicState
import ralnetix.ChoreoChallengeVideosFragment
import app.leaderboard3.LeaderboardListFragment
import app.leaderboard3.LeaderboardPresenter
import app.preferences.AppPreferences
import app.rating.RatedMedia
import rating.cache.UserRating
import app.sections.SelectedSongsUpdatedAction
import app.prefs.TrendingMusicPresenter
import app.ui3.UiViewHelpers as UiHelpers
import app.ui.binding.ItemSwitchBinding
import app.ui.binding.ProgressListBinding
import com.meldetor.shared.interfaces.MusicItem

/**
 * Single function object whose behaviour is selected by [ordinal]; [target] is the captured receiver.
 */
class CaseDispatchFunction(
    val target: Any,
    val ordinal: Int
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (ordinal) {
            // RemoteRoutes.routeUnselectedFor uses case 0 on each unselect event it passes on, so
            // selectedType is null before subscribers run.
            0 -> {
                (target as RemoteRoutes).selectedType = null
                return Unit
            }
            1 -> {
                val userRating = argument as UserRating
                val media = target as RatedMedia
                // Keeps every field of the captured media but swaps in the cached user rating as a
                // Float; a null rating stays null.
                return RatedMedia(
                    media.id,
                    media.globalRating,
                    userRating.rating?.toFloat(),
                    media.categories,
                    media.mediaName
                )
            }
            2 -> {
                val ratedMedia = argument as RatedMedia
                // True only when preferences show no earlier rating and this media has no user
                // rating; either one present gives false.
                return !(target as AppPreferences).userAlreadyRated && ratedMedia.userRating == null
            }
            16 -> {
                val videoId = argument as String
                val fragment = target as LeaderboardListFragment
                val navigationController = fragment.coordinator
                // Emits the challenge-videos fragment class on the coordinator's visibility
                // requests before the gameplay activity starts.
                navigationController.visibilityRequests.onNext(ChoreoChallengeVideosFragment::class)
                // requireContext throws if the fragment is not attached, so this case must run
                // while it is attached.
                val context = fragment.requireContext()
                fragment.startActivity(com.qualarel.gameplay.view.camera.gameplayIntent(context, videoId))
                return Unit
            }
            17 -> {
                val error = argument as Throwable
                val root = (target as ProgressListBinding).root
                UiHelpers.makeErrorSnackbar(root, error).show()
                return Unit
            }
            18 -> {
                return (target as LeaderboardPresenter).challengeId
            }
            22 -> {
                (target as ItemSwitchBinding).switchView.isChecked = argument as Boolean
                return Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val items = argument as Iterable<MusicItem>
                val list = ArrayList<Any?>()
                for (item in items) {
                    // Items map one by one through createTrackItem in input order; an empty
                    // iterable yields an empty list.
                    list.add((target as TrendingMusicPresenter).createTrackItem(item))
                }
                return list
            }
            25 -> {
                // copy keeps every other state field and replaces only addedSongs with the
                // action's songs.
                return (argument as AddMusicState)
                    .copy(addedSongs = (target as SelectedSongsUpdatedAction).songs as List<MusicItem>)
            }
            else -> throw IllegalArgumentException("CaseDispatchFunction kind $ordinal: see CaseDispatchFunctionUncalled.kt")
        }
    }
}

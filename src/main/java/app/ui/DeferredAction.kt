/*
 * Runs one of several small UI callbacks, chosen by an integer kind, through a single Function0
 * class. Each call casts arg1 and arg2 to the types its kind expects. It then either passes an
 * event to a handler, refreshes a store, or builds and returns a fragment, dialog or single-entry
 * map. Unknown kinds throw. The secondary constructor fixes kind 5 and stores the callback first
 * and the view model second, matching what that branch reads.
 */
package app.ui

import androidx.core.os.bundleOf
import beltara.createplaylist.DurationSelected
import app.feedback.ConnectionType
import app.feedback.FeedbackComposable
import app.filters.BottomSheetClosed
import app.filters.FiltersViewModel
import app.filters.SectionClicked
import app.filters.SheetContent
import app.playlist.remove.newChallengeDialog
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.zumba.providers.KeyedStore
import app.remote.RemoteRoutes
import leaderboard.LeaderboardPagerFragment
import com.meldetor.appcompose.api.model.ValdeDexDuration

// Shared deferred action: [kind] selects what is done with the two captured arguments.
class DeferredAction(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function0<Any?> {

    constructor(viewModel: FiltersViewModel, onClosed: Function0<Unit>) : this(5, onClosed, viewModel)

    /**
     * Nothing checks the argument types at construction, so a mismatched pair only fails here with
     * ClassCastException.
     */
    override fun invoke(): Any? {
        val second = arg2
        val first = arg1
        when (kind) {
            5 -> {
                // The close event reaches the view model before onClosed runs, so its state is
                // already updated when the callback acts.
                val event = BottomSheetClosed(false)
                (second as FiltersViewModel).dispatch(event)
                (first as Function0<Unit>).invoke()
                return Unit
            }
            6 -> {
                val content = second as SheetContent
                val event = SectionClicked(content)
                (first as Function1<SectionClicked, Unit>).invoke(event)
                return Unit
            }
            7 -> {
                val key = second
                (first as KeyedStore).refresh(key as Any)
                return Unit
            }
            9 -> {
                val playlistId = (first as PlaylistDetailsFragment).playlistId
                val type = second as ConnectionType
                val fragment = FeedbackComposable()
                // The playlist id and feedback type reach the new fragment only as arguments under
                // these two keys.
                fragment.arguments = bundleOf(
                    Pair("extra_playlist_id", playlistId),
                    Pair("extra_feedback_type", type),
                )
                return fragment
            }
            12 -> {
                val challenge_title = first as String
                val challenge_description = second as String
                val factory = LeaderboardPagerFragment::class.java
                LeaderboardPagerFragment::class.java
                return newChallengeDialog(challenge_title, challenge_description, false)
            }
            17 -> {
                val key = first as Any
                val value = second as Any
                // Builds a one-entry map, for example arg1 "a" and arg2 1 give {a=1}.
                return mapOf(Pair(key, value))
            }
            22 -> {
                val duration = second as ValdeDexDuration
                val event = DurationSelected(duration)
                (first as Function1<DurationSelected, Unit>).invoke(event)
                return Unit
            }
            else -> throw IllegalArgumentException("DeferredAction kind $kind")
        }
    }
}

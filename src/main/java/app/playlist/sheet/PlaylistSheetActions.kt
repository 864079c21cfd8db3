/*
 * Runs one sheet action chosen by the code given at construction: 0 handles a duplicated playlist,
 * 1 a newly created playlist id, and any other code a create-button click. The incoming value must
 * have the type that its code expects, or the cast throws ClassCastException.
 */
package app.playlist.sheet

import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.api.model.PlaylistWithSongs

import directions.PlaylistDirections

import app.playlist2.PlaylistAnalyticsEvent

class PlaylistSheetActions(
        val fragment: PlaylistBottomSheetFragment,
        val action: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val songs = value as PlaylistWithSongs
                fragment.analytics.trackPlaylistAction(PlaylistAnalyticsEvent.DUPLICATE_PLAYLIST, null, null)
                fragment.navController.navigate(PlaylistDirections(songs, 13))
                // Allowing state loss keeps the dismiss from throwing if the activity has already
                // saved its state.
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                val id = value as PlaylistId
                fragment.navController.navigate(PlaylistSheetDirections(id, 0))
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                value as Unit
                fragment.presenter.createOneTouchPlaylistViewModel.createPlaylist()
            }
        }
    }
}

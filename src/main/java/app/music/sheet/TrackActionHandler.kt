/*
 * Runs one track option when its button is clicked, choosing the action from the integer it was
 * built with. Every branch records an analytics event with the song's name, then either removes
 * the entry through the sheet's callback or opens the break dialog, the replace screen, the trim
 * or tempo activity, or the sound-effect dialog, and finally dismisses the sheet. It keeps no
 * state beyond the sheet and that number: the entry, the playlist, the analytics tracker and the
 * navigator are all read from the sheet at click time, so the sheet's fields must already be set.
 */
package app.music.sheet

import app.addbreak.AddBreakDialogFragment
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import app.playlist2.PlaylistAnalyticsEvent
import fragments.fragmentManagerFor
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import addmusic.AddMusicFragment
import app.soundeffect2.SoundEffectDialog
import io.reactivex.rxjava3.functions.Consumer

/**
 * actionId picks the branch in accept: 0 to 4 each have their own, and every other value,
 * including the 5 the sheet uses, opens the sound-effect dialog.
 */
class TrackActionHandler(
    private val sheet: TrackOptionsBottomSheet,
    private val actionId: Int,
) : Consumer<Unit> {

    /**
     * The Unit from the click stream carries nothing; only actionId decides what happens.
     */
    override fun accept(p1: Unit) {
        when (actionId) {

            // remove from playlist
            0 -> {
                // With no callback nothing is removed, yet the event below is still recorded and
                // the sheet still dismissed.
                val callback = sheet.callback
                if (callback != null) {
                    val item = sheet.playlistItem
                    val fragment = callback as PlaylistDetailsFragment
                    // Offline, the entry stays and a short toast says it cannot be removed.
                    if (!fragment.isOnline) {
                        Toast.makeText(fragment.context, R.string.offline_cannot_remove, Toast.LENGTH_SHORT).show()
                    } else {
                        fragment.deleteItem(item)
                    }
                }
                // Remove and replace are the only events that also pass the playlist's created
                // source.
                sheet.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.REMOVE_FROM_PLAYLIST,
                    songTitle = sheet.playlistItem.musicItem.name,
                    playlistType = sheet.playlist.createdSource
                )
                sheet.dismiss()
            }
            1 -> {
                // breaks
                sheet.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.ADD_BREAK,
                    songTitle = sheet.playlistItem.musicItem.name
                )
                val playlistItem = sheet.playlistItem
                val playlistId = sheet.playlist.id
                val dialog = AddBreakDialogFragment()
                val arguments = Bundle()
                // The dialog gets the entry as a parcelable and the playlist id as a long, under
                // the same two keys the sound-effect branch and the trim intent use.
                arguments.putParcelable("extras_playlist_song", playlistItem)
                arguments.putLong("extras_playlist_id", playlistId)
                dialog.arguments = arguments
                dialog.setStyle(1, R.style.app_rate_dialog_style)
                dialog.show(fragmentManagerFor(sheet), "AddBreakDialog")
                sheet.dismiss()
            }

            // replace
            2 -> {
                sheet.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.REPLACE,
                    songTitle = sheet.playlistItem.musicItem.name,
                    playlistType = sheet.playlist.createdSource
                )
                // The navigator gets a builder rather than a finished screen; replaceSongScreen
                // makes the add-music fragment for this entry.
                sheet.navigator.addFragment { replaceSongScreen() }

                sheet.dismiss()
            }
            // trim
            3 -> {
                sheet.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.TRIM,
                    songTitle = sheet.playlistItem.musicItem.name
                )
                // context and activity are the same object; requireActivity throws if the sheet is
                // not attached, so the activity is read before dismiss, as in every branch.
                val context = sheet.requireActivity()
                val activity = sheet.requireActivity()
                val playlistItem = sheet.playlistItem
                val playlistId = sheet.playlist.id
                val intent = Intent(activity, TrimActivity::class.java)
                intent.putExtra("extras_playlist_song", playlistItem)
                intent.putExtra("extras_playlist_id", playlistId)
                context.startActivity(intent)
                sheet.dismiss()
            }

            // adjust tempo
            4 -> {
                sheet.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.ADJUST_TEMPO,
                    songTitle = sheet.playlistItem.musicItem.name
                )
                val context = sheet.requireActivity()
                val activity = sheet.requireActivity()
                val playlistItem = sheet.playlistItem
                val playlistId = sheet.playlist.id
                val intent = Intent(activity, AdjustTempoActivity::class.java)
                // Tempo uses its own extra keys, unlike the trim intent above.
                intent.putExtra("adjust-tempo-playlist-item", playlistItem)
                intent.putExtra("adjust-tempo-playlist-id", playlistId)
                context.startActivity(intent)
                sheet.dismiss()
            }

            // Add Sound
            else -> {
                // Reached for 5 and for any number outside 0 to 4.
                sheet.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.ADD_SOUND_EFFECT,
                    songTitle = sheet.playlistItem.musicItem.name
                )
                val playlistItem = sheet.playlistItem
                val playlistId = sheet.playlist.id
                val dialog = SoundEffectDialog()
                val arguments = Bundle()
                arguments.putParcelable("extras_playlist_song", playlistItem)
                arguments.putLong("extras_playlist_id", playlistId)
                dialog.arguments = arguments
                dialog.setStyle(1, R.style.app_rate_dialog_style)
                dialog.show(fragmentManagerFor(sheet), SoundEffectDialog.TAG)
                sheet.dismiss()
            }
        }
    }

    /**
     * The add-music screen in replace mode for the sheet's song (the change request is
     * addmusic.PlaylistAction: playlist, REPLACE, the entry's id, the song's id). AI replacement is
     * disabled unless the song is an accessible ZIN song.
     */
    private fun replaceSongScreen(): AddMusicFragment {
        val playlistItem = sheet.playlistItem
        // A ZIN song that is not accessible still gets disableAiAction = true; only both flags
        // true enable the AI action.
        val accessibleZinSong = playlistItem.isZinSong && playlistItem.accessible
        val request = addmusic.PlaylistAction(
            sheet.playlist.id,
            app.effects.PlaylistAction.REPLACE,
            playlistItem.id,
            playlistItem.musicItem.id,
            disableAiAction = !accessibleZinSong,
        )
        return AddMusicFragment().apply { arguments = androidx.core.os.bundleOf("playlist_action" to request) }
    }
}

/*
 * Routes one callback to one of four actions, picked by the integer i given at construction. Case
 * 0 opens a song bottom sheet for a music item and case 1 starts an add-to-playlist activity. Case
 * 2 enables or disables the parent fragment's media buttons, and any other value shows or hides
 * them. Cases 0 and 1 expect a MusicItem argument and the others a Boolean, so the wrong type
 * throws ClassCastException at the cast.
 */
package app.music.adapter

import android.os.Bundle
import app.fragments.hostFragmentManager
import app.music.sheet.SongBottomSheetDefault
import app.playlist.addToPlaylistIntent
import com.qualarel.zumba.shared.MediaButtonsHolder
import com.meldetor.shared.interfaces.MusicItem

class MusicItemClickHandler(
    private val fragment: VolumeMusicFragment,
    private val i: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (i) {
            0 -> {
                val musicItem = p1 as MusicItem
                val fragmentManager = fragment.hostFragmentManager()
                // The session id comes from the fragment's search store and travels with the item
                // in the sheet's arguments bundle, so the sheet learns both without a shared
                // reference.
                val parent = fragment.searchStore.audioSessionId
                val defaultBottomSheetDialog = SongBottomSheetDefault()
                val simpleMusicItem =
                    musicItem
                val args = Bundle().apply {
                    putParcelable("extra_music_item", simpleMusicItem)
                    putString("audio_session_id", parent)
                }
                defaultBottomSheetDialog.arguments = args
                // commitAllowingStateLoss lets the sheet be added even after the host has saved
                // its state, but the transaction can then be lost on restore.
                fragmentManager.beginTransaction()
                    .add(
                        defaultBottomSheetDialog,
                        SongBottomSheetDefault.CLASS_NAME
                    )
                    .commitAllowingStateLoss()
            }

            1 -> {
                val musicItem = p1 as MusicItem
                fragment.startActivity(
                        fragment.requireActivity().addToPlaylistIntent(
                            musicItem
                        )
                    )
            }

            // The parent fragment must implement MediaButtonsHolder, and a missing parent or
            // another type throws at the cast.
            2 -> {
                val isEnabled = p1 as Boolean
                (fragment.parentFragment as MediaButtonsHolder).setMediaButtonsEnabled(
                        isEnabled
                    )
            }

            else -> {
                val isVisible = p1 as Boolean
                (fragment.parentFragment as MediaButtonsHolder).setMediaButtonsVisible(
                        isVisible
                    )
            }
        }
    }
}

/*
 * Serves as a one-argument callback whose behaviour is fixed by actionsTypeIds: 0 opens a song
 * bottom sheet, 1 starts the add-to-playlist screen, 2 toggles the parent's previous/next buttons,
 * and any other id toggles its play/pause button. The argument is cast without a check, so ids 0
 * and 1 need a MusicItem and the rest a Boolean, or a ClassCastException is thrown.
 */
package app.music.category

import android.os.Bundle
import app.music.sheet.SongBottomSheetDefault
import com.qualarel.zumba.shared.MediaButtonsHolder
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.meldetor.shared.interfaces.MusicItem

class CategoryActionHandler(
    private val owner: VolumeMusicFragment,
    private val actionsTypeIds: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (actionsTypeIds) {
            0 -> {
                val item = value as MusicItem
                val fragmentManager = owner.requireActivity().supportFragmentManager
                val sessionId = owner.presenter.categoryKey

                val transaction = fragmentManager.beginTransaction()
                val fragment = SongBottomSheetDefault()
                fragment.arguments = Bundle().apply {
                    putParcelable("extra_music_item", item)
                    putString("audio_session_id", sessionId)
                }
                transaction.add(fragment, SongBottomSheetDefault.CLASS_NAME)
                transaction.commit()
            }
            1 -> {
                val item = value as MusicItem
                owner.startActivity(AddToPlaylistActivity.newIntent(owner.requireContext(), item))
            }
            // Needs the owner to sit inside a MediaButtonsHolder parent, as
            // CategoryDetailsFragment is when it hosts VolumeMusicFragment.
            2 -> (owner.parentFragment as MediaButtonsHolder).enableNextPrevButtons(value as Boolean)
            else -> (owner.parentFragment as MediaButtonsHolder).enablePlayPauseButton(value as Boolean)
        }
    }
}

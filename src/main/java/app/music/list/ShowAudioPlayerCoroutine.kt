/*
 * Shows a SongBottomSheetDefault with the music item and audio session id as arguments, tagged by
 * its CLASS_NAME; invoke never suspends.
 */
package app.music.list

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.music.sheet.SongBottomSheetDefault
import com.meldetor.shared.interfaces.MusicItem

class ShowAudioPlayerCoroutine(
    private val activity: FragmentActivity,
) {
    suspend operator fun invoke(value: Pair<MusicItem, String>) {
        val (musicItem, audioSessionId) = value
        val transaction = activity.supportFragmentManager.beginTransaction()
        val sheet = SongBottomSheetDefault()
        sheet.arguments = Bundle().apply {
            putParcelable("extra_music_item", musicItem)
            putString("audio_session_id", audioSessionId)
        }
        transaction.add(sheet, SongBottomSheetDefault.CLASS_NAME)
        // commit runs the add later and throws once the activity state is saved.
        transaction.commit()
    }
}

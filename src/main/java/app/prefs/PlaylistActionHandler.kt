/*
 * Turns user actions on a trending-music screen into presenter signals or navigation; kind is
 * fixed at construction and every branch returns Unit. Kinds 0, 1, 2 and 5 push Unit into the
 * play/pause, repeat, shuffle and previous subjects, and any other kind pushes into the next
 * subject. Kinds 3 and 4 need item to be a MusicItem. Kind 3 logs an analytics event and opens the
 * add-to-playlist screen for the song, and kind 4 opens a song bottom sheet carrying the song and
 * the presenter's audio session id.
 */
package app.prefs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity.Companion.newIntent as addToPlaylistIntent
import app.music.sheet.SongBottomSheetDefault
import api.error.KeyValue as createKeyValue
import com.meldetor.shared.interfaces.MusicItem

class PlaylistActionHandler(private val fragment: TrendingMusicFragment, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.presenter.subjects.playPauseSubject.accept(Unit)
                return Unit
            }

            1 -> {
                fragment.presenter.subjects.repeatSubject.accept(Unit)
                return Unit
            }

            2 -> {
                fragment.presenter.subjects.shuffleSubject.accept(Unit)
                return Unit
            }

            3 -> {
                // The cast throws ClassCastException for anything that is not a MusicItem, and it
                // lets the lines below use item as a MusicItem.
                item as MusicItem
                // The event is recorded before navigation and carries the song name under the key
                // "item_name".
                AnalyticsTracker.trackFirebaseEvent(
                    fragment.analytics,
                    AnalyticsEvent.PLAYLIST,
                    "playlist_add_trending_song",
                    arrayOf(createKeyValue(item.name, "item_name"))
                )
                val intent = addToPlaylistIntent(fragment.requireContext(), item)
                fragment.startActivity(intent)
                return Unit
            }

            4 -> {
                item as MusicItem
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                // The session id is read when the sheet opens and passed to it through its
                // arguments.
                val sessionId: String = fragment.presenter.audioSessionId
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                val songBottomSheet: Fragment = SongBottomSheetDefault()
                val data: Bundle = Bundle()
                data.putParcelable("extra_music_item", item)
                data.putString("audio_session_id", sessionId)
                songBottomSheet.setArguments(data)
                // A container id of 0 adds the sheet without placing it in a container view;
                // CLASS_NAME is its tag in the fragment manager.
                fragmentTransaction.add(0, songBottomSheet, SongBottomSheetDefault.CLASS_NAME)
                // commit schedules the transaction instead of running it at once, and it throws if
                // called after the activity has saved its state.
                fragmentTransaction.commit()
                return Unit
            }

            5 -> {
                fragment.presenter.subjects.previousSubject.accept(Unit)
                return Unit
            }

            else -> {
                fragment.presenter.subjects.nextSubject.accept(Unit)
                return Unit
            }
        }
    }
}

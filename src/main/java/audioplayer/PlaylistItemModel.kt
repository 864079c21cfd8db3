/*
 * Wraps a playlist item with the Rx streams its row uses, and tells the adapter how to diff rows:
 * identity by item id, content and equality by the whole item. The streams play no part in
 * comparing or hashing.
 */
package audioplayer

import managers.adapter.AdapterItem
import com.qualarel.zumba.audio.model.PlaylistItem
import app.duration.UnknownDurationBase
import java.util.Objects
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class PlaylistItemModel (
    val playlistItem: PlaylistItem,
    val volumeChanged: BehaviorSubject<*>,
    val preview: PublishSubject<*>,
    val canSongBePlayed: Observable<*>,
    val currentSongPlaying: Observable<*>,
): UnknownDurationBase() {

    /**
     * Rows count as the same when the ids match, even if other fields of the item changed;
     * isContentSame then decides whether the row must be redrawn.
     */
    override fun isSameItem(newItem: AdapterItem): Boolean {
        return if (newItem is PlaylistItemModel) {
            playlistItem.id == newItem.playlistItem.id
        } else {
            false
        }
    }

    override fun isContentSame(newItem: AdapterItem): Boolean {
        return if (newItem is PlaylistItemModel) {
            newItem.playlistItem == playlistItem
        } else {
            false
        }
    }

    // equality is based on the playlist item only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlaylistItemModel) {
            return false
        }
        return playlistItem == other.playlistItem
    }

    /**
     * Hashes only playlistItem, to match equals: two models with equal items but different streams
     * are equal and hash the same.
     */
    override fun hashCode(): Int {
        return Objects.hash(playlistItem)
    }

}

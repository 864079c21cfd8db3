/*
 * Holds the display data of one playlist row and defines its identity for the adapter: two items
 * are the same row when their playlistIds match, and have the same content when equals holds.
 * equals and hashCode use the same eight fields and leave out playlistSelectedObserver, so items
 * built with different observers still compare equal.
 */
package app.playlists2

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase
import java.util.Arrays
import io.reactivex.rxjava3.core.Observer

/**
 * Base adapter item for a playlist.
 */
abstract class BasePlaylistItem(val playlistId: Long,
                                val name: String,
                                val image: String?,
                                val spicy: Boolean,
                                val songCount: Int,
                                val duration: Int,
                                val modified: Long,
                                val playlist: Any,
                                val playlistSelectedObserver: Observer<Any>) : UnknownDurationBase() {

    final override fun isSameItem(item: AdapterItem): Boolean {
        return item is BasePlaylistItem && playlistId == item.playlistId
    }

    /**
     * Example: the same playlistId with a new name gives isSameItem true but isContentSame false.
     */
    final override fun isContentSame(item: AdapterItem) = item == this

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only the base type is checked, so different subclasses with equal fields compare equal.
        if (other !is BasePlaylistItem) {
            return false
        }
        return playlistId == other.playlistId && name == other.name &&
                image == other.image && spicy == other.spicy &&
                songCount == other.songCount && duration == other.duration &&
                modified == other.modified && playlist == other.playlist
    }

    final override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(playlistId, name, image, spicy, songCount, duration, modified, playlist))
    }
}

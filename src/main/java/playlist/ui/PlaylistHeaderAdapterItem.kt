/*
 * Immutable data for the playlist header row, read by the header branch of the view holder. Any
 * two header items count as the same item. Their content matches only when every constructor
 * property, the observer included, is equal under data-class equality.
 */
package playlist.ui

import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.audio.model.Playlist
import managers.adapter.AdapterItem

internal data class PlaylistHeaderAdapterItem(val playlist: Playlist,
                                              val musicList: List<*>?,
                                              val offlineSwitchObserver: ButtonClickObserver<Boolean>,
                                              val isPlaylistDownloaded: Boolean,
                                              val showDownloadButton: Boolean) : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem): Boolean =
            item is PlaylistHeaderAdapterItem

    override fun isContentSame(item: AdapterItem): Boolean =
            this == item
}

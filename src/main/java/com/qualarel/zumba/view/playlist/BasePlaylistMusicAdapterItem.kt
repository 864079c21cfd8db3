/*
 * An adapter row for one playlist song. It carries observables of that song's state for the view
 * to subscribe to: favourite, playback progress, connectivity, offline availability, playability
 * and download progress. Identity rests only on playlistSong. matches compares ids, while same
 * compares the whole PlaylistItem, so emissions from the observables never make a row count as
 * changed.
 */
package com.qualarel.zumba.view.playlist

import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import java.util.Objects
import rx.Observable

open class BasePlaylistMusicAdapterItem(
        val playlistSong: PlaylistItem,
        val isFavoriteObservable: Observable<Boolean>,
        val progressAndCurrentlyPlayingSongIdObservable: Observable<out Pair<Float?, String?>>,
        val hasInternetObservable: Observable<Boolean>,
        val currentPlayingTrackObservable: Observable<*>,
        val isSongAvailableOffline: Observable<Boolean>,
        val canBePlayed: Observable<Boolean>,
        val downloadProgress: Observable<out Float?>) : BaseNoIdAdapterItem() {

    override fun matches(item: BaseAdapterItem): Boolean {
        // Rows with the same song id are treated as one row.
        return item is BasePlaylistMusicAdapterItem && playlistSong.id == item.playlistSong.id
    }

    /**
     * The row is rebound only when playlistSong differs under equals.
     */
    override fun same(item: BaseAdapterItem): Boolean = this == item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasePlaylistMusicAdapterItem) return false

        return playlistSong == other.playlistSong

    }

    /**
     * Hashes only playlistSong, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = Objects.hash(playlistSong)
}

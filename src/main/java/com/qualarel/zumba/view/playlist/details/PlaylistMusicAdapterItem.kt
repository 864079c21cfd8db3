/*
 * Adapter item for one playlist song row. The song and its state streams (favourite, playback
 * progress, connectivity, offline availability, playability, download progress) go straight to
 * BasePlaylistMusicAdapterItem; this class keeps only the observers through which a view holder
 * reports user actions. Each action method pushes playlistSong, or the tapped view, into its own
 * observer, so the code that built the item decides what selecting, deleting and opening options
 * actually do.
 */
package com.qualarel.zumba.view.playlist.details

import android.view.View

import qualarel.com.zumbacommons.audio.model.AudioTrack

import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.playlist.BasePlaylistMusicAdapterItem

import rx.Observable
import rx.Observer

class PlaylistMusicAdapterItem(
        playlistItem: PlaylistItem,
        private val itemSelectedObserver: Observer<PlaylistItem>,
        private val showBottomSheetObserver: Observer<PlaylistItem>,
        isFavoriteObservable: Observable<Boolean>,
        val addedToFavsObservable: Observable<String>,
        private val deleteObserver: Observer<PlaylistItem>,
        progressAndCurrentlyPlayingSongIdObservable: Observable<Pair<Float, String>>,
        private val cellViewObserver: Observer<View>,
        hasInternetObservable: Observable<Boolean>,
        currentPlayingSongObservable: Observable<*>,
        isSongAvailableOffline: Observable<Boolean>,
        canBePlayed: Observable<Boolean>,
        downloadProgress: Observable<Float>
) : BasePlaylistMusicAdapterItem(playlistItem, isFavoriteObservable, progressAndCurrentlyPlayingSongIdObservable, hasInternetObservable, currentPlayingSongObservable, isSongAvailableOffline, canBePlayed, downloadProgress) {

    fun onTrackSelected() {
        itemSelectedObserver.onNext(playlistSong)
    }

    fun onTrackDelete() {
        deleteObserver.onNext(playlistSong)
    }

    fun showOptions() {
        showBottomSheetObserver.onNext(playlistSong)
    }

    /**
     * PlaylistSongViewHolder calls this with its itemView right after showOptions when the more
     * button is tapped.
     */
    fun cellViewSelected(view: View) {
        cellViewObserver.onNext(view)
    }
}

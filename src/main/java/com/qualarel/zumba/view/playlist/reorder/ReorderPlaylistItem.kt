/*
 * A playlist row for the reorder screen. It passes the song and its status streams to the shared
 * base item and adds a way to ask for a drag. Rows are judged the same through equals but match by
 * playlist item id. onStartDrag forwards the view holder to the observer given in the constructor,
 * which the presenter sets to its drag subject.
 */
package com.qualarel.zumba.view.playlist.reorder

import androidx.recyclerview.widget.RecyclerView
import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.playlist.BasePlaylistMusicAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import rx.Observable
import rx.Observer

class ReorderPlaylistItem(val playlistItem: PlaylistItem,
                          isFavoriteObservable: Observable<Boolean>,
                          playbackProgressWithCurrentSongId: Observable<Pair<Float, String?>>,
                          hasInternetObservable: Observable<Boolean>,
                          playingAudioTrackIfSessionActiveOrNull: Observable<AudioTrack?>,
                          isDownloaded: Observable<Boolean>,
                          canBePlayed: Observable<Boolean>,
                          downloadProgress: Observable<Float>,
                          private val startDragObserver: Observer<RecyclerView.ViewHolder>)
    : BasePlaylistMusicAdapterItem(playlistItem,
        isFavoriteObservable,
        playbackProgressWithCurrentSongId,
        hasInternetObservable,
        playingAudioTrackIfSessionActiveOrNull,
        isDownloaded,
        canBePlayed,
        downloadProgress) {

    /**
     * The given item's equals decides, unlike matches below, which compares ids.
     */
    override fun same(item: BaseAdapterItem): Boolean {
        return item == this
    }

    override fun matches(item: BaseAdapterItem): Boolean {
        // Both the type and the playlist item id must agree, so a rebuilt row for the same song
        // still matches.
        return item is ReorderPlaylistItem && playlistItem.id == item.playlistItem.id
    }

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // The observer must be ready to take the holder as the drag target; nothing here checks
        // whether a drag is already running.
        startDragObserver.onNext(viewHolder)
    }
}

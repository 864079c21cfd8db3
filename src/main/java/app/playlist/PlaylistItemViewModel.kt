/*
 * Adapts PlaylistItemCell for rows in a playlist list, passing Observable.never() and
 * ThrowOnErrorObserver() in place of the streams and observers it does not supply, and keeping an
 * observer that receives drag starts. Adapter diffing uses the playlist item id for identity and
 * equals for content.
 */
package app.playlist

import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import io.reactivex.rxjava3.core.Observable
import app.dispatch8.ThrowOnErrorObserver
import managers.adapter.AdapterItem
import playlist.ui.PlaylistItemCell
import com.qualarel.zumba.audio.model.PlaylistItem

class PlaylistItemViewModel(
    playlistItem: PlaylistItem,
    isFavoriteObservable: Observable<Boolean>,
    playbackProgressWithCurrentSongId: Observable<*>,
    hasInternetObservable: Observable<Boolean>,
    playingAudioTrackIfSessionActiveOrNull: Observable<*>,
    isDownloaded: Observable<Boolean>,
    canBePlayed: Observable<Boolean>,
    val startDragObserver: ButtonClickObserver<in PlaylistViewHolder>,
    ratingsObservable: Observable<*>
) : PlaylistItemCell(playlistItem,
    isFavoriteObservable,
    Observable.never<Any>(),
    playbackProgressWithCurrentSongId,
    playingAudioTrackIfSessionActiveOrNull,
    ThrowOnErrorObserver(),
    ThrowOnErrorObserver(),
    ThrowOnErrorObserver(),
    ThrowOnErrorObserver(),
    hasInternetObservable,
    isDownloaded,
    canBePlayed,
    Observable.never<Any>(),
    ratingsObservable
) {

    /**
     * Two view models count as the same item only when both are PlaylistItemViewModel and their
     * playlist items share an id.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is PlaylistItemViewModel &&
                playlistItem.id == item.playlistItem.id
    }

    /**
     * Uses equals; unless a supertype overrides it, that is reference identity, so a newly built
     * view model for the same item counts as changed.
     */
    override fun isContentSame(item: AdapterItem): Boolean {
        return item == this
    }

}

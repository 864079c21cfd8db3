/*
 * Presents a playlist entry as a song row by handing its music item and streams to the shared base
 * adapter item. Clicks, deletes and bottom-sheet requests from the base are rerouted so that each
 * observer receives this playlist entry rather than the music item. The downloaded-song ids stream
 * is always empty here.
 */
package playlist.ui

import io.reactivex.rxjava3.core.Observable

import app.duration.BaseAdapterItem
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.audio.model.PlaylistItem

/**
 * Only the music item reaches the base, so the playlist entry survives solely through the
 * delegating observers, the bottom-sheet lambda and playlistItem.
 */
open class PlaylistItemCell(
        val playlistItem: PlaylistItem,
        isFavoriteObservable: Observable<Boolean>,
        addedToFavsObservable: Observable<*>,
        progressAndCurrentlyPlayingSongIdObservable: Observable<*>,
        currentPlayingSongObservable: Observable<*>,
        itemSelectedObserver: ButtonClickObserver<in PlaylistItem>,
        showBottomSheetObserver: ButtonClickObserver<in PlaylistItem>,
        deleteObserver: ButtonClickObserver<in PlaylistItem>,
        val cellViewObserver: ButtonClickObserver<in android.view.View>,
        hasInternetObservable: Observable<Boolean>,
        val isSongAvailableOffline: Observable<Boolean>,
        canBePlayed: Observable<Boolean>,
        val downloadProgress: Observable<*>,
        ratingsObservable: Observable<*>
) : BaseAdapterItem(
        item = playlistItem.musicItem,
        clickObserver = DelegatingObserver(itemSelectedObserver, playlistItem),
        isFavoriteObservable = isFavoriteObservable,
        isFavoriteInsertedObservable = addedToFavsObservable,
        progressAndCurrentlyPlayingSongIdObservable = progressAndCurrentlyPlayingSongIdObservable,
        currentPlayingSongObservable = currentPlayingSongObservable,
        downloadedSongIdsObservable = Observable.empty<Any>(),
        canBePlayed = canBePlayed,
        showBottomSheetObserver = { showBottomSheetObserver.onNext(playlistItem) },
        deleteObserver = DelegatingObserver(deleteObserver, playlistItem),
        hasInternetObservable = hasInternetObservable,
        ratingsObservable = ratingsObservable
) {

    // Rows are keyed by the playlist entry's id, not by the song's.
    override fun itemId(): String = playlistItem.id

    // Equality and hashCode both use only playlistItem. Cells rebuilt with new streams or
    // observers for the same entry therefore compare equal, and hashing stays consistent with
    // equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistItemCell) return false
        return playlistItem == other.playlistItem
    }

    override fun hashCode(): Int = playlistItem.hashCode()
}

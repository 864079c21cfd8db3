package app.duration

import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * A song row of the music lists (all music, favourites, feeds): a track item whose clicks open the
 * song, whose sheet action goes to [showBottomSheetObserver] and whose swipe goes to
 * [deleteObserver].
 */
open class MusicAdapterItem(
    item: MusicItem,
    clickObserver: Observer<in MusicItem>,
    isFavoriteObservable: Observable<Boolean>,
    isFavoriteInsertedObservable: Observable<*>,
    progressAndCurrentlyPlayingSongIdObservable: Observable<*>,
    currentPlayingSongObservable: Observable<*>,
    downloadedSongIdsObservable: Observable<*>,
    canBePlayed: Observable<Boolean>,
    showBottomSheetObserver: (MusicItem) -> Any?,
    deleteObserver: Observer<in MusicItem>,
    hasInternetObservable: Observable<Boolean>,
    ratingsObservable: Observable<*>
) : BaseAdapterItem(
    item,
    clickObserver,
    isFavoriteObservable,
    isFavoriteInsertedObservable,
    progressAndCurrentlyPlayingSongIdObservable,
    currentPlayingSongObservable,
    downloadedSongIdsObservable,
    canBePlayed,
    showBottomSheetObserver,
    deleteObserver,
    hasInternetObservable,
    ratingsObservable
)

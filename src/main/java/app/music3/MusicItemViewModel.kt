package app.music3

import app.dispatch8.ThrowOnErrorObserver
import app.duration.BaseAdapterItem
import app.music.list.AdaptedMusicFunction
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import io.reactivex.rxjava3.core.Observable
import com.meldetor.shared.interfaces.MusicItem
import java.util.Objects

/**
 * Adapter item for a music track that also knows whether the track is added to a playlist.
 *
 * @param music MusicItem
 * @param musicSelectedObserver Music item selection listener
 * @param isFavoriteObserver Music item favorite state listener
 * @param addedToFavoriteObservable Stream with changes in current music item added to favorite state
 * @param progressAndCurrentlyPlayingSongIdObservable Stream with currently playing song id and playing progress
 * @param currentPlayingSongObservable Stream which holds information about currently playing song
 * @param localMusicBpmMapObservable Stream with the local music BPM map
 * @param isMediaAccessible Observable with information about media accessibility
 * @param hasInternetObservable Stream which provides information about internet state changes
 * @param trackAddedOrRemovedObserver Playlist add or remove item listener
 * @param isAddedObservable Observable which tells whether the track is added to the playlist
 * @param ratingsObservable Stream with ratings
 */
class MusicItemViewModel(
    music: MusicItem,
    musicSelectedObserver: ButtonClickObserver<in MusicItem>,
    isFavoriteObserver: Observable<Boolean>,
    addedToFavoriteObservable: Observable<*>,
    progressAndCurrentlyPlayingSongIdObservable: Observable<*>,
    currentPlayingSongObservable: Observable<*>,
    localMusicBpmMapObservable: Observable<*>,
    isMediaAccessible: Observable<Boolean>,
    hasInternetObservable: Observable<Boolean>,
    trackAddedOrRemovedObserver: AdaptedMusicFunction,
    isAddedObservable: Observable<Boolean>,
    ratingsObservable: Observable<*>
) : BaseAdapterItem(
    music,
    musicSelectedObserver,
    isFavoriteObserver,
    addedToFavoriteObservable,
    progressAndCurrentlyPlayingSongIdObservable,
    currentPlayingSongObservable,
    localMusicBpmMapObservable,
    isMediaAccessible,
    trackAddedOrRemovedObserver,
    ThrowOnErrorObserver(),
    hasInternetObservable,
    ratingsObservable
) {
    /**
     * These are kept as properties so MusicViewHolder can subscribe to isAdded and equality can
     * compare the listener.
     */
    val trackAddedOrRemoved = trackAddedOrRemovedObserver
    val isAdded = isAddedObservable

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Items are equal only when BaseAdapterItem equality holds and both use the same add or
        // remove listener.
        return if (other !is MusicItemViewModel || !super.equals(other)) {
            false
        } else {
            trackAddedOrRemoved == other.trackAddedOrRemoved
        }
    }

    override fun hashCode(): Int {
        // Mixes the base hash with the add or remove listener.
        return Objects.hash(super.hashCode(), trackAddedOrRemoved)
    }
}

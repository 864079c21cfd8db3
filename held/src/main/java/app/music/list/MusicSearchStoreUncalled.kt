/*
 * Turns a list of MusicItem into adapter rows for a search screen, where each row is wired to
 * observables from the store. playingStateObservable pairs the playing track with a flag that is
 * true when the audio session id starts with screenName. replay(1) with refCount shares one
 * upstream subscription among every row, and a row that subscribes late still gets the latest
 * pair. observePlayingState switches each row onto a per-track progress stream. Both list builders
 * finish by recording the converted response in items.
 */
package app.music.list

import app.duration.TrackAdapterItem
import app.rx.toObservableStream
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.asObservable
import app.music3.MusicItemViewModel
import kotlinx.coroutines.flow.StateFlow
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableSharedFlow

// Members of MusicSearchStore that no caller uses (the live caller, AiTelveLioViewModel, only sets
// screenName); moved here verbatim. They build rows (TrackAdapterItem, and MusicItemViewModel with
// another parameter set) that exist nowhere. This file stays out of the build.
class MusicSearchStoreUncalled {

    // The screen name serves as the prefix of the audio session ids started from this screen.
    val playingStateObservable =
        Flowable.combineLatest(
            audioSession.playerState.playingTrack,
            audioSession.audioSessionManager.sessionIdStateFlow,
            BiFunction { playingTrack, sessionId ->
                playingTrack to sessionId.startsWith(screenName)
            }
        ).toObservableStream()
            .replay(1)
            .refCount()

    /**
     * Every row shares queryObservable, playingStateObservable and ratingObservable, while its
     * favorite, playing-state and rating streams are built per item from its mediaId.
     * onFavoriteClick pushes the clicked value into favoriteObservable. The also block runs after
     * both map passes, so items holds the last response converted. An empty response yields an
     * empty list and sets items to empty.
     */
    fun toViewItems(response: List<MusicItem>): List<MusicTrackAdapterItemWrapper> =

        response.map { item ->
            TrackAdapterItem(
                music = item,

                musicTitle = queryObservable,
                isFavorite = favoriteDao.observeFavorite(item.mediaId),
                favoriteEventRelay = favoriteDao.favoriteEvents,
                isTrackPlaying = observePlayingState(item.mediaId),
                playingStateObservable = playingStateObservable,
                bpmObservable = localMusicBpmDao.observedBpms,

                showPremiumIcon = Observable.just(item.isAccessible),
                onFavoriteClick = { favoriteObservable.onNext(it) },
                ratingEvents = ratingObservable,
                networkStatus = networkStatusManager.networkState,
                ratingObservable = ratingsProvider.observeMusicRating(item)
            )
        }.map {
            MusicTrackAdapterItemWrapper(it)
        }.also { items = response }

    /**
     * switchMap drops the previous track-progress subscription each time the shared playing state
     * emits, then asks audioSession for progress under the new state. startWith(0f to "") gives a
     * row a value before the shared stream first emits.
     */
    fun observePlayingState(trackId: String): Observable<Pair<Float, String>> = playingStateObservable
        .switchMap { playingState ->
            audioSession.observeTrackProgress(trackId, playingState)
        }
        .startWith(0f to "")

    /**
     * Builds the same kind of rows as toViewItems, but with MusicItemViewModel and without
     * favorite-click or rating-event wiring. A tap goes through
     * itemSelectedMutableSharedFlow.tryEmit, which does not suspend. selectedTrackId maps each
     * emission of the selection StateFlow to a membership test that uses equals. For example, if
     * the selection is [a, b], the row for b sees true and the row for c sees false.
     */
    fun toSelectableItems(
        response: List<MusicItem>,
        selectedMusicItems: StateFlow<List<MusicItem>>,
        itemSelectedMutableSharedFlow: MutableSharedFlow<MusicItem>
    ): List<MusicTrackAdapterItemWrapper> =
        response.map { item ->
            MusicItemViewModel(
                music = item,

                musicTitle = queryObservable,
                isFavorite = favoriteDao.observeFavorite(item.mediaId),
                favoriteEventRelay = favoriteDao.favoriteEvents,
                isTrackPlaying = observePlayingState(item.mediaId),
                playingStateObservable = playingStateObservable,
                bpmObservable = localMusicBpmDao.observedBpms,

                showPremiumIcon = Observable.just(item.isAccessible),
                networkStatus = networkStatusManager.networkState,
                itemWasSelected = itemSelectedMutableSharedFlow::tryEmit,
                selectedTrackId = selectedMusicItems.asObservable()
                    .map { selectedMusic ->
                        return@map item in selectedMusic
                    },

                ratingObservable = ratingsProvider.observeMusicRating(musicItem = item)


            )
        }.map {
            MusicTrackAdapterItemWrapper(it)
        }.also { items = response }
}

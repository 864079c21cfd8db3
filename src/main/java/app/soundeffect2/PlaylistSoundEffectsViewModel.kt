package app.soundeffect2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.player.MusicStreamFactory
import app.player.PlayerSessionController
import app.analytics2.AnalyticsTracker
import app.extensions.toResult
import app.home.CachedApiHolder
import app.home.PlaylistRepository
import app.home.SoundEffectsRepository
import com.qualarel.zumba.audio.model.PlaylistItem
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.either.Either
import app.either.Left
import app.either.Success
import app.soundeffect.SoundEffectItem
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.Playlist
import interop.toV3Observable

class PlaylistSoundEffectsViewModel(
        playlistDao: PlaylistRepository,
        val audioSession: PlayerSessionController,
        val soundEffectsDao: SoundEffectsRepository,
        val playlistItem: PlaylistItem,
        val analytics: AnalyticsTracker,
        playlistId: Long,
        val uiScheduler: Scheduler,
        val musicWaveformUrlDaos: CachedApiHolder,
        soundFileLoader: MusicStreamFactory
) {
    val selectionSubject = PublishSubject.create<Any>()
    val retrySubject = BehaviorSubject.create<Int>()

    /**
     * Each emission of selectionSubject switches to a new options lookup and then to songsData,
     * dropping the earlier streams. publish().refCount() shares one upstream among subscribers and
     * disconnects when the last one leaves.
     */
    val soundEffectsObservable = selectionSubject
            .switchMap {
                updatedPlaylist(it as List<SoundEffectItem>)
            }
            .switchMap {
                playlistDao.updateUserPlaylist(it.id, it).toV3Observable().map { r -> toEither(r) }
            }.publish().refCount()

    /**
     * Shared so that each selection in playlistSongsObservable reuses this playlist subscription
     * while it has any subscriber.
     */
    val soundEffectsSongsObservable = Observable.fromCallable { playlistId }
            .switchMap {
                playlistDao.playlist(it).toV3Observable().take(1)
            }.replay(1).refCount()

    val playlistSongsObservable = selectionSubject
            .switchMap {
                soundEffectsSongsObservable.filter { it is ResponseOrError<*> && it.isError }.map { (it as ResponseOrError<*>).error() }
            }

    val playlistItemObservable = Observable.fromCallable { playlistItem }
            .flatMap {
                soundEffectsDao.playlistSoundEffect(it)
            }

    /**
     * toResult is applied before sharing, so all subscribers get one wrapped stream, delivered on
     * uiScheduler.
     */
    val playlistItemSongs = Observable.just(playlistItem.musicItem)
            .map { it.id }
            .switchMap {
                musicWaveformUrlDaos.waveformUrl(it)
            }
            .toResult()
            .publish().refCount()
            .observeOn(uiScheduler)

    val soundFileObservable = soundFileLoader.observeMedia(playlistItem.musicItem).toResult()

    /** A selection or a retry started a lookup: the progress overlay shows until a result arrives. */
    val myFingersObservable: Observable<Any> = Observable.merge(selectionSubject, retrySubject)

    /** The item's waveform lookup, shared and delivered on uiScheduler. */
    val playlistItemSongsObservable = playlistItemSongs

    /**
     * While [isPlaying], the active player's position as a fraction of its track, on each of its
     * 500 ms position ticks (BasePlayerListener.playbackPositions); nothing while paused or when no
     * player is active.
     */
    fun playbackPositions(isPlaying: Boolean): Observable<Float> {
        val player = audioSession.audioSessionManager.audioPlayer.playersManager.activePlayer
        if (!isPlaying || player == null) return Observable.empty()
        return player.getPlayerEvents().playbackPositions
            .map { it.toFloat() / player.getTrackDurationMs() }
    }

    /** The screen's save (SoundEffectUpdater's else branch) hands the bar's pointers on here. */
    val savePointers get() = selectionSubject

    /**
     * The playlist (loaded once, shared) with this item's options rebuilt: options other than
     * sound effects are kept, the old effects are replaced by one option per pointer, and an empty
     * option list is stored as null. Nothing is emitted while the playlist has not loaded.
     */
    fun updatedPlaylist(pointers: List<SoundEffectItem>): Observable<Playlist> = soundEffectsSongsObservable
        .filter { it is Playlist || (it is ResponseOrError<*> && it.isData && it.data() is Playlist) }
        .map { (if (it is ResponseOrError<*>) it.data() else it) as Playlist }
        .map { playlist ->
            val updatedOptions = playlistItem.options.orEmpty().filter { !it.isSoundEffect() }.toMutableList()
            for (pointer in pointers) {
                updatedOptions.add(PlaylistSongOption(PlaylistSongOption.OPTION_EFFECT, pointer.position ?: 0, pointer.effectId))
            }
            playlist.updatePlaylistSong(
                playlistItem,
                PlaylistItem.withUpdatedOptions(playlistItem, if (updatedOptions.isEmpty()) null else updatedOptions)
            )
        }

    /** A playlist update response as the screen's result stream reads it: data as Success, error as Left. */
    private fun toEither(response: Any?): Either<Throwable, Any> {
        val r = response as ResponseOrError<*>
        return if (r.isData) Success(r.data() as Any) else Left(r.error())
    }
}

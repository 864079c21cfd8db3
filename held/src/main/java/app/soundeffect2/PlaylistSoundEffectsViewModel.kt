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
                soundEffectsDao.getSoundEffectsOptionsList(it)
            }
            .switchMap {
                playlistDao.songsData
            }.publish().refCount()

    /**
     * Shared so that each selection in playlistSongsObservable reuses this playlist subscription
     * while it has any subscriber.
     */
    val soundEffectsSongsObservable = Observable.fromCallable { playlistId }
            .switchMap {
                playlistDao.playlist(it)
            }.publish().refCount()

    val playlistSongsObservable = selectionSubject
            .switchMap {
                soundEffectsSongsObservable
            }

    val playlistItemObservable = Observable.fromCallable { playlistItem.musicItem.id }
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
}

package trim

import io.reactivex.rxjava3.subjects.PublishSubject

import app.pose.FunctionAdapter
import app.soundeffect2.ConstantLongCallable
import com.qualarel.zumba.audio.model.PlaylistItem
import app.home.ActionMapper
import app.home.CachedApiHolder
import app.home.PlaylistRepository as PlaylistsDao
import app.either.ObservableExtensions
import app.lambda.DispatchLambda
import app.playlist.PlaylistMapper
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable as CallableObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as PredicateObservable
import app.player.MusicStreamFactory
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.Scheduler as RxScheduler
import app.pose.toSources
import com.qualarel.zumba.audio.model.getTrimOption
import trimstate.TrimState

class TrimPresenter(playlistDao : PlaylistsDao, playlistItem : PlaylistItem, trimPosition : Long, musicWaveformUrlDaos : CachedApiHolder, soundFileLoader : MusicStreamFactory,
                    val uiScheduler : RxScheduler)
{
    val trigger = PublishSubject.create<Unit>();
    /**
     * publish().refCount() shares one upstream among subscribers and disposes it when the last one
     * leaves.
     */
    val playlistState = CallableObservable(ConstantLongCallable(2, trimPosition)).switchMap(FunctionAdapter(PlaylistMapper(playlistDao, 17), 16).toSources()).publish().refCount();
    /**
     * A new trigger emission drops the previous chain before it completes.
     */
    val songs = trigger.switchMap(FunctionAdapter(DispatchLambda(15, this, playlistItem), 17).toSources()).switchMap(FunctionAdapter(PlaylistMapper(playlistDao, 18), 18).toSources()).publish().refCount();
    val waveformUrls = trigger.switchMap(FunctionAdapter(ActionMapper(this, 23), 12).toSources());
    /**
     * The music item is gated on its isZinSong property before the waveform lookup. The result is
     * wrapped in Either and delivered on uiScheduler.
     */
    val waveform = ObservableExtensions.asEither(PredicateObservable(RxObservable.just(playlistItem.musicItem), FunctionAdapter(ZinSongProperty, 13)).switchMap(FunctionAdapter(ActionMapper(musicWaveformUrlDaos, 22), 15).toSources()).observeOn(uiScheduler)).publish().refCount();
    /**
     * Unlike waveform, this isn't shared through publish().refCount().
     */
    val soundFile = ObservableExtensions.asEither(soundFileLoader.observeMedia(playlistItem.musicItem));

    /** Keeps the last range, so that a save (which reads it when asked) sees the range picked before. */
    private val trimChanges = io.reactivex.rxjava3.subjects.BehaviorSubject.create<Pair<Int, Int>>()

    /** The trim range the user picked last, as (start, end) in seconds of the track. */
    val trimRange = trimChanges.distinctUntilChanged()

    /**
     * The preview bar's state: the track's length and the range picked last (at first the saved
     * trim, else the whole track), in seconds.
     */
    val trimState: RxObservable<TrimState> = trimRange
        .map { TrimState(playlistItem.musicItem.duration, listOf(it.first..it.second)) }
        .startWithItem(TrimState(playlistItem.musicItem.duration, listOf(playlistItem.getTrimOption()
            ?.let { it.start..Integer.valueOf(it.value!!) } ?: 0..playlistItem.musicItem.duration)))

    /** A save was requested: the progress overlay shows until [saving] or [trimState] reports. */
    val loading = trigger

    /** The playlist saved with the new trim range. */
    val saving = songs

    /** The track can be trimmed once its waveform (a ZIN song) or its sound file (a song on the device) is loaded. */
    val trimReady = RxObservable.merge(waveform, soundFile)

    /** Save is offered once the range was changed. */
    val saveEnabled = trimChanges.map { it.first < it.second }.distinctUntilChanged()

    fun onTrimChange(start: Int, end: Int) {
        trimChanges.onNext(Pair(start, end))
    }

    /** Saves the playlist with the picked range through [songs]. */
    fun onTrimSave() {
        trigger.onNext(Unit)
    }
}

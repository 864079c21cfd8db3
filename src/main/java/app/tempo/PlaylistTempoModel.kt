/*
 * Builds the reactive state for a screen that changes one playlist item's playback tempo. Slider
 * positions enter through progressSubject and confirms through tempoSubject. A confirm pairs the
 * latest position with the loaded playlist, and TempoAction turns that pair into the result of
 * updating the item in the playlist, which the save chain then receives. Label streams come from
 * the same slider values, showSpeedLabel tracks whether a save is pending, and the player session
 * feeds combinedState and tempoFlow. A confirm sent before the slider has moved is dropped.
 */
package app.tempo

import android.content.Intent
import app.navigation.FragmentArguments
import com.qualarel.zumba.audio.model.PlaylistItem
import app.common.AppUtils
import app.download.FunctionWrapper
import functions.CombineFunction
import app.home.PlaylistActions
import app.home.PlaylistRepository
import app.main.FunctionAdapter
import app.network.ViewUtils
import app.either.ObservableExtensions
import java.util.concurrent.Callable
import interop.toV3Observable
import Pi.MapObservable
import app.player.PlayerActionHandler
import app.player.PlayerSessionController
import app.playlist.PlaylistMapper
import ranges.FloatRange
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import app.soundeffect2.ConstantLongCallable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit

class PlaylistTempoModel(
    playlistDao: PlaylistRepository,
    playlistId: Long,
    val playlistItem: PlaylistItem,
    audioSession: PlayerSessionController,
    uiScheduler: Scheduler,
    computationScheduler: Scheduler
) {
    /**
     * These are declared here and assigned in the init block below. Both subjects are
     * PublishSubjects, so a value sent before a downstream subscriber exists is lost.
     */
    val tempoSubject: Subject<Unit>
    val progressSubject: Subject<Int>
    val playlist: Observable<*>
    val tempoLabel: Observable<*>
    val speedLabel: Observable<*>
    val showSpeedLabel: Observable<*>
    val tempoOptions: Observable<*>
    val durationLabel: Observable<*>
    val progressStream: MapObservable<*>
    val combinedState: Observable<*>
    val tempoFlow: MapObservable<*>

    /** True from a confirm until the save reports back: drives the progress overlay. */
    val playbackState: Observable<Boolean>
        get() = showSpeedLabel.map { it == true }

    /**
     * Starts the save of the chosen tempo when [save] is set and returns the result intent that
     * carries the edited item back to the playlist screen.
     */
    fun getPlaylistItem(click: Any, save: Boolean): Intent {
        if (save) {
            // This emission starts the save chain and sets the pending flag in showSpeedLabel. The
            // intent below carries the item passed to the constructor whether or not save is set.
            tempoSubject.onNext(Unit)
        }
        return Intent().putExtra("adjust-tempo-playlist-item", playlistItem)
    }

    /** The preview can play from [positionMs] only inside the item's [durationMs]. */
    fun checkIfReady(positionMs: Long, durationMs: Long): Boolean =
        durationMs > 0 && positionMs in 0..durationMs

    companion object {
        /**
         * Maps the slider's 0..20 range onto tempo 0.9..1.1, so the slider's two ends give 0.9 and
         * 1.1. TempoAction uses this value for both the saved speed option and the shown duration.
         */
        @JvmStatic
        fun progressToTempo(value: Int): Float = ViewUtils.remapFloat(
            value.toFloat(),
            FloatRange(0.0f, 20.0f),
            FloatRange(0.9f, 1.1f)
        )
    }

    init {
        tempoSubject = PublishSubject.create()
        progressSubject = PublishSubject.create()
        // fromCallable runs once per subscription. publish().refCount() below shares that single
        // lookup among all subscribers and restarts it only after every subscriber has left and a
        // new one arrives.
        val playlistIdSource = Observable.fromCallable(ConstantLongCallable(1, playlistId) as Callable<Any>)
        playlist = playlistIdSource
            .switchMap(FunctionAdapter(PlaylistMapper(playlistDao, 16), 16) as Function<Any, ObservableSource<Any>>)
            .publish()
            .refCount()
        // Each confirm switches to the playlist stream, which TempoAction id 0 returns. Its
        // emissions only clear the pending flag and feed durationLabel, and switchMap drops the
        // previous inner stream on each new confirm.
        val playlistErrorObservable = tempoSubject.switchMap(
            FunctionAdapter(TempoAction(
                viewModel = this,
                actionId = 0
            ), 17) as Function<Any, ObservableSource<Any>>
        )
        // withLatestFrom emits only on confirms, and only after progressSubject and playlist have
        // each emitted once. The confirm's Unit is discarded, which leaves Pair(progress,
        // playlist).
        val playlistUpdates = tempoSubject.withLatestFrom(progressSubject) { first, latest -> Pair(first, latest) }
            .withLatestFrom(playlist) { (_, progress), current -> Pair(progress, current) }
        // TempoAction id 1 builds the updated playlist from the pair. switchMap then hands it to
        // PlaylistActions for this playlist id, so a newer confirm cancels an unfinished one, and
        // the result is shared like playlist.
        val savedPlaylist = MapObservable(
            playlistUpdates,
            FunctionAdapter(TempoAction(
                viewModel = this,
                actionId = 1
            ), 18),
            2
        )
            .switchMap(FunctionAdapter(PlaylistActions(playlistDao, playlistId, 2), 19) as Function<Any, ObservableSource<Any>>)
            .publish()
            .refCount()
        // Shows the slider position as a signed percent; for example, progress 15 becomes +5% and
        // progress 10 becomes +0%.
        tempoLabel = MapObservable(
            progressSubject,
            FunctionAdapter(TempoAction(
                viewModel = this,
                actionId = 2
            ), 20),
            2
        ).observeOn(uiScheduler)
        // Emits a save result only after 1500 ms pass with no newer one, timed on
        // computationScheduler, so a burst of saves yields a single emission.
        speedLabel = savedPlaylist
            .debounce(1500L, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(uiScheduler)
        // Emits true on each confirm and false whenever the playlist stream or a save emits. share
        // does not replay, so a subscriber that joins late misses the initial false.
        showSpeedLabel = Observable.merge(
            tempoSubject.map { true },
            playlistErrorObservable.map { false },
            savedPlaylist.map { false }
        )
            .startWithItem(false)
            .observeOn(uiScheduler)
            .share()
        tempoOptions = MapObservable(
            showSpeedLabel,
            FunctionAdapter(PlaylistMapperLambda(2), 21),
            2
        ).observeOn(uiScheduler)
        // Merges the playlist emissions that follow a confirm with the save results, and delivers
        // both on uiScheduler.
        durationLabel = Observable.merge(
            playlistErrorObservable,
            savedPlaylist
        ).observeOn(uiScheduler)
        // Scales the duration label by the slider's tempo through TempoAction's else branch.
        // Unlike tempoLabel, it is not moved to uiScheduler.
        progressStream = MapObservable(
            progressSubject,
            FunctionAdapter(TempoAction(
                viewModel = this,
                actionId = 3
            ), 22),
            2
        )
        val playerStates = audioSession.playerState.updates.toV3Observable()
        // Values for which PlayerActionHandler returns null are skipped rather than emitted.
        val statusFlow = audioSession.isPlayingObservable.toV3Observable()
            .flatMap { PlayerActionHandler(audioSession, 6)(it)?.let { track -> Observable.just(track) } ?: Observable.empty() }
        val statusUpdates = MapObservable(
            statusFlow,
            FunctionAdapter(PlaylistMapperLambda(3), 23),
            2
        )
        // combineLatest waits for one value from each source before its first emission, then
        // recombines on every new value from either source.
        combinedState = Observable.combineLatest(
            playerStates,
            statusUpdates,
            BiFunction<Any, Any, Any> { progress, durationMs -> CombineFunction(11)(progress, durationMs) }
        )
        // Makes a second conversion of the same player-state updates, separate from playerStates
        // above.
        tempoFlow = MapObservable(
            audioSession.playerState.updates.toV3Observable(),
            FunctionAdapter(PlaylistMapperLambda(1), 15),
            2
        )
    }
}

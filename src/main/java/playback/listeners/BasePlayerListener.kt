/*
 * Turns player callbacks into RxJava streams. One untyped subject carries mixed values, and typed
 * views pick them out by runtime type. Subclasses implement the three abstract callbacks and
 * decide which subjects to feed. Construction registers a PlayerListenerBridge on the player and
 * sets up 500 ms polling for speed and position. All subjects are hot, so subscribers see only
 * values emitted after they subscribe.
 */
package playback.listeners

import api.error.Logger2
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

abstract class BasePlayerListener(player: Player, val tag: String, val logger: Logger2?) {

    /**
     * Any value type may be pushed here. Each typed view below keeps only values that pass its
     * `is` check, so a value of another type reaches none of them.
     */
    val eventSubject = PublishSubject.create<Any>()
    val events: PublishSubject<Any> = eventSubject

    val mediaItemTransitions: Observable<MediaItem> = events
        .filter { it is MediaItem }
        .map { it as MediaItem }

    val timelineEvents: Observable<Timeline> = events
        .filter { it is Timeline }
        .flatMap { Observable.just(it as Timeline) }

    val tracksEvents: Observable<Tracks> = events
        .filter { it is Tracks }
        .map { it as Tracks }

    // Player errors arrive on errorSubject (PlayerListenerBridge.onPlayerError), declared below, hence a getter.
    val playerErrors: Observable<Throwable> get() = errors
        .map { it as Throwable }

    val errorSubject = PublishSubject.create<Any>()
    val errors: PublishSubject<Any> = errorSubject

    val mediaPlayingSubject = PublishSubject.create<Any>()
    val mediaPlaying: PublishSubject<Any> = mediaPlayingSubject

    val extraEvents = PublishSubject.create<Any>()
    /**
     * Int values on events are the playback states the subclasses publish. They are interleaved
     * with extraEvents in the order either source emits.
     */
    val mergedEvents: Observable<Any> =
        Observable.merge(
            extraEvents,
            events
                .filter { it is Int }
                .map { it as Int }
        )

    val isLoadingSubject = PublishSubject.create<Any>()
    val mediaSourceSubject = PublishSubject.create<Any>()
    val mediaSource: PublishSubject<Any> = mediaSourceSubject

    /**
     * Nothing is emitted until mediaSource first fires. Each mediaSource emission restarts the
     * inner stream, which emits player.isLoading as read at that moment and then isLoadingSubject
     * values until the next mediaSource emission.
     */
    val isLoading: Observable<Any> = mediaSource.switchMap {
        isLoadingSubject.startWithItem(player.isLoading)
    }

    val mediaSpeedChangedSubject = PublishSubject.create<Any>()

    val trackChangesSubject = PublishSubject.create<Any>()

    val playbackSpeeds: Observable<Float>
    val playbackPositions: Observable<Long>

    init {
        // ticks every 500 ms on the main thread, shared by speed and position streams
        val rootPosEvents = Observable.interval(500, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).distinctUntilChanged().share()
        // While playWhenReady is false, 0 is mapped and filtered out, so nothing is emitted.
        // Readings of 1.0, 1.0, 1.5 emit 1.0 then 1.5.
        playbackSpeeds = rootPosEvents
                .map { if (player.playWhenReady) player.playbackParameters.speed else 0f }
                .filter { it > 0f }
                .distinctUntilChanged()

        // Position 0 is filtered out like a paused player, so the very start of an item is never
        // emitted.
        playbackPositions = rootPosEvents
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (player.playWhenReady) player.currentPosition else 0L }
                .filter { it > 0L }
                .distinctUntilChanged()


        with(player) {
            // read before the listener is registered; the value is not used
            applicationLooper
            // Inside with(player), plain this is the player, so this@BasePlayerListener is needed
            // to pass the listener itself.
            addListener(PlayerListenerBridge(player, this@BasePlayerListener))
        }
    }

    fun log(message: String) {
        // Does nothing when no logger was given.
        logger?.debug(tag, message)
    }

    /**
     * Called with the player's callbacks, which subclasses turn into emissions on the subjects
     * above.
     */
    abstract fun positionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int)
    abstract fun playbackStateChanged(playbackState: Int)
    abstract fun tracksChanged(tracksInfo: Tracks)
}

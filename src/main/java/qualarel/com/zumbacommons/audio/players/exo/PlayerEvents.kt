/*
 * Turns the callbacks of one Player into RxJava streams, so callers can subscribe to state, track,
 * speed, loading and error events instead of implementing a listener. The constructor attaches a
 * single listener that pushes into private PublishSubjects, and each subject is exposed as a
 * read-only Observable. Some streams combine others: the paused stream also fires on idle, and the
 * changed-and-ready stream waits for the next READY. Subjects are hot, so only subscribers present
 * when a callback runs see its event. Position updates come from polling the player rather than
 * from callbacks.
 */
package qualarel.com.zumbacommons.audio.players.exo

import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer
import qualarel.com.zumbacommons.audio.utils.Logger

import com.google.android.exoplayer2.PlaybackException
import com.qualarel.zumba.audio.players.SimpleEventListener
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

class PlayerEvents(
        player: Player,
        tag: String = "PlayerEvents",
        logger: Logger? = null) {

    private val playbackStateSubject = PublishSubject.create<Int>()
    val playbackStateObservable: Observable<Int> = playbackStateSubject

    private val mediaFinishedSubject = PublishSubject.create<Any>()
    val mediaFinishedObservable: Observable<Any> = mediaFinishedSubject

    private val mediaReadySubject = PublishSubject.create<Any>()
    /**
     * Every READY signal is re-emitted as a single null item through flatMap, so subscribers get a
     * value but no payload.
     */
    val trackReadyObservable: Observable<Any> = mediaReadySubject.flatMap { Observable.just<Any>(null) }

    private val mediaBufferingSubject = PublishSubject.create<Any>()
    val mediaBufferingObservable: Observable<Any> = mediaBufferingSubject

    private val mediaIdleSubject = PublishSubject.create<Any>()
    val mediaIdleObservable: Observable<Any> = mediaIdleSubject

    private val errorSubject = PublishSubject.create<Throwable>()
    val mediaErrorObservable: Observable<Throwable> = errorSubject

    private val mediaPlayingSubject = PublishSubject.create<Any>()
    val trackPlayingObservable: Observable<Any> = mediaPlayingSubject

    private val mediaPausedSubject = PublishSubject.create<Any>()

    /**
     * Merging with the idle subject makes going idle count as a pause too; the cast only restores
     * the declared element type.
     */
    @Suppress("UNCHECKED_CAST")
    val trackPausedObservable: Observable<Any> = mediaPausedSubject.mergeWith(mediaIdleSubject) as Observable<Any>

    private val isLoadingSubject = PublishSubject.create<Boolean>()
    val isLoadingObservable: Observable<Boolean> = isLoadingSubject

    private val mediaChangedSubject = PublishSubject.create<Any>()
    val trackChangedObservable: Observable<Any> = mediaChangedSubject

    /**
     * On each track change this emits at once if the player is already READY, otherwise it waits
     * for the next READY. switchMap drops a pending wait when another change arrives first, so
     * rapid changes yield one emission for the last track.
     */
    val trackChangedAndReadyToPlay: Observable<Any> = mediaChangedSubject.switchMap {
        if (player.playbackState == Player.STATE_READY) {
            Observable.just(Any())
        } else {
            trackReadyObservable.take(1)
        }
    }

    private val mediaSpeedChangedSubject = PublishSubject.create<Float>()
    val mediaSpeedChangedObservable: Observable<Float> = mediaSpeedChangedSubject

    private val windowIndexChanged = PublishSubject.create<Unit>()
    val windowIndexChangedObservable: Observable<Unit> = windowIndexChanged

    /**
     * Each subscriber gets its own timer that reads the player on the main thread. An idle player
     * reports 0, and zero positions are dropped while paused. distinctUntilChanged then suppresses
     * repeats: paused at 5000 ms emits 5000 once, not every 200 ms.
     */
    val playbackObservable: Observable<Long> = Observable.interval(PLAYBACK_REFRESH_TIME.toLong(), TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .map { if (player.playbackState == Player.STATE_IDLE) 0L else player.currentPosition }
            .filter { player.playWhenReady || it > 0L }
            .distinctUntilChanged()

    init {
        // Runs before the listener is attached, so any callbacks this seek triggers are not
        // forwarded.
        player.seekToDefaultPosition()
        player.addListener(object : SimpleEventListener() {

            // -1 means no known item; it is reset on IDLE and ENDED so the next discontinuity
            // always counts as a change.
            private var currentWindowIndex = -1

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                mediaSpeedChangedSubject.onNext(playbackParameters.speed)
            }

            override fun onPlayerError(error: PlaybackException) {
                errorSubject.onNext(error)
                logger?.log(tag, "onPlayerError with error: ${error.message}")
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                isLoadingSubject.onNext(isLoading)
            }

            // Emits at most one change per callback, and only if some group is selected; cast
            // players never emit here and report changes from onPositionDiscontinuity instead.
            override fun onTracksChanged(tracks: Tracks) {
                for (i in 0 until tracks.groups.size) {
                    if (!tracks.groups[i].isSelected) continue
                    if (player !is CustomCastPlayer) {
                        mediaChangedSubject.onNext(null)
                        break
                    }
                }
                logger?.log(tag, "onTrackChanged")
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                val index = player.currentMediaItemIndex
                // Moving from index 2 to 3 emits; staying on index 3 also emits when the reason is
                // an automatic transition, such as repeating one item.
                if (index != currentWindowIndex || reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    windowIndexChanged.onNext(Unit)

                    // A cast player that is idle gets the window signal but no track change.
                    if (player is CustomCastPlayer) {
                        if (player.playbackState != Player.STATE_IDLE) {
                            mediaChangedSubject.onNext(null)
                        }
                    }
                }
                currentWindowIndex = index
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                playbackStateSubject.onNext(playbackState)

                // playWhenReady alone picks playing or paused, so a buffering player with
                // playWhenReady true emits playing and then buffering.
                if (playWhenReady) {
                    mediaPlayingSubject.onNext(null)
                } else {
                    mediaPausedSubject.onNext(null)
                }
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        mediaBufferingSubject.onNext(null)
                    }
                    Player.STATE_IDLE -> {
                        logger?.log(tag, "Player state: IDLE")
                        mediaIdleSubject.onNext(null)
                        currentWindowIndex = -1
                    }
                    Player.STATE_READY -> {
                        logger?.log(tag, "Player state: READY")
                        mediaReadySubject.onNext(null)
                    }
                    Player.STATE_ENDED -> {
                        logger?.log(tag, "Player state: ENDED")
                        mediaFinishedSubject.onNext(null)
                        currentWindowIndex = -1
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Poll interval of playbackObservable, in milliseconds.
         */
        const val PLAYBACK_REFRESH_TIME = 200
    }
}

/*
 * Acts as a command bus for playback: each public method pushes a value into its own
 * PublishSubject, and subscribers to the matching exposed Observable receive it. A PublishSubject
 * keeps no history, so a command issued before anyone subscribes is lost, and listeners must
 * attach first. Commands without arguments emit Unit through Any-typed streams.
 */
package qualarel.com.zumbacommons.audio

import androidx.annotation.FloatRange

import qualarel.com.zumbacommons.audio.players.RepeatMode

import rx.Observable
import rx.subjects.PublishSubject

class AudioController {
    private val playOrPause = PublishSubject.create<Any>()
    private val play = PublishSubject.create<Any>()
    private val pause = PublishSubject.create<Any>()
    private val next = PublishSubject.create<Any>()
    private val previous = PublishSubject.create<Any>()
    private val seek = PublishSubject.create<Float>()
    private val seekTo = PublishSubject.create<Long>()
    private val shuffle = PublishSubject.create<Any>()
    private val repeat = PublishSubject.create<RepeatMode>()

    /**
     * These properties are typed as Observable, so outside code can listen but has no onNext to
     * call.
     */
    val playOrPauseObservable: Observable<Any> = playOrPause
    val playObservable: Observable<Any> = play
    val pauseObservable: Observable<Any> = pause
    val playNextObservable: Observable<Any> = next
    val previousObservable: Observable<Any> = previous
    val seekObservable: Observable<Float> = seek
    val seekToObservable: Observable<Long> = seekTo
    val shuffleObservable: Observable<Any> = shuffle
    val repeatObservable: Observable<RepeatMode> = repeat

    fun play() = play.onNext(Unit)

    fun playOrPause() = playOrPause.onNext(Unit)

    fun pause() = pause.onNext(Unit)

    fun playNext() = next.onNext(Unit)

    fun previous() = previous.onNext(Unit)

    /**
     * FloatRange is only an annotation check; nothing here clamps the fraction, so out-of-range
     * values reach subscribers unchanged.
     */
    fun seek(@FloatRange(from = 0.0, to = 1.0) progress: Float) = seek.onNext(progress)

    /**
     * Unlike seek, this takes an absolute position in milliseconds.
     */
    fun seekTo(positionMs: Long) = seekTo.onNext(positionMs)

    fun toggleShuffle() = shuffle.onNext(Unit)

    fun repeat(repeatMode: RepeatMode) = repeat.onNext(repeatMode)
}

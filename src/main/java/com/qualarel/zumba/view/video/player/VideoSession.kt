/*
 * Acts as the video player's MediaSession by passing play commands and playback state through Rx
 * subjects. play() emits on the public play subject for the player to act on. The player reports
 * back through setIsPlaying and notifyPlayRequested. setActive attaches this instance to the
 * shared MediaSessionHolder.
 */
package com.qualarel.zumba.view.video.player

import com.qualarel.zumba.session.MediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

@Singleton
class VideoSession @Inject constructor(
        private val sessionHolder: MediaSessionHolder,
        switchDevicesManager: FirebaseAudioSessionManager
) : MediaSession {
    /**
     * Seeded with false, so a new subscriber gets the current playing state at once.
     */
    private val isPlaying = BehaviorSubject.create(false)
    private val playRequested = PublishSubject.create<Any>()
    val play = PublishSubject.create<Any>()!!
    /**
     * replay(1).refCount() lets all subscribers share one upstream subscription and hands late
     * subscribers the last value.
     */
    val canPlayVideo = switchDevicesManager.canPlayMedia().replay(1).refCount()!!

    fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying.onNext(isPlaying)
    }

    fun setActive() {
        sessionHolder.attachVideo(this)
    }

    override fun play() {
        play.onNext(Any())
    }

    override val isPlayingObservable: Observable<Boolean>
        get() = isPlaying

    override fun playRequestedObservable(): Observable<Any> {
        return playRequested
    }

    fun notifyPlayRequested() {
        playRequested.onNext(Any())
    }
}

/*
 * Drives video playback on a local ExoPlayer or, while casting, through the cast controller, and
 * manages audio focus for local playback. Play requests do not start playback directly: they go
 * through a PublishSubject, where each request notifies the video session and only requests let
 * through by passIfTrue with canPlayVideo start playback. Pause, seek and speed changes act at
 * once. Audio focus is requested when local playback starts and abandoned on pause or when
 * playback goes to the cast device. The receiver must be registered with onResume and unregistered
 * with onPause, and clean releases focus and the subscriptions.
 */
package com.qualarel.zumba.view.video.player

import android.content.Context
import android.media.AudioManager
import android.view.View
import com.qualarel.zumba.cast.VideoCast
import com.qualarel.zumba.extensions.passIfTrue
import qualarel.com.zumbacommons.audio.BecomingNoisyReceiver
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class VideoControls(private val exoPlayer: SimpleExoPlayer,
                    private val view: View,
                    videoSession: VideoSession,
                    private val videoCast: VideoCast) : AudioManager.OnAudioFocusChangeListener {

    private val audioManager: AudioManager = view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Each emission is one play request, consumed by the two subscribers set up in init.
     */
    private val playRequested: PublishSubject<Any>

    /**
     * When the receiver fires, stateChanged pauses local playback.
     */
    private val becomingNoisy: BecomingNoisyReceiver = BecomingNoisyReceiver(this::stateChanged)
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Set only when a transient focus loss stopped a playing player, so a regained focus resumes
     * that playback but never one the user paused.
     */
    private var isPausedByTransientFocusLoss: Boolean = false

    init {
        playRequested = PublishSubject.create()
        // The session is told of every request, while playInternal runs only for requests that
        // pass the canPlayVideo gate.
        subscriptions.addAll(playRequested
                .passIfTrue(videoSession.canPlayVideo)
                .subscribe { playInternal() },
                playRequested.subscribe({ videoSession.notifyPlayRequested() })
        )
    }

    private fun requestAudioFocus() {
        // Asks for lasting focus on the music stream, with this object receiving later focus
        // changes.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(this)
    }

    fun onResume() {
        view.context.registerReceiver(becomingNoisy, becomingNoisy.intentFilter)
    }

    fun onPause() {
        try {
            // Unregistering a receiver that is not registered throws, such as onPause without a
            // prior onResume, so the exception is swallowed.
            view.context.unregisterReceiver(becomingNoisy)
        } catch (ignore: Exception) {
        }

    }

    private fun duckVolume() {
        exoPlayer.volume = DUCK_VOLUME
    }

    private fun unDuckVolume() {
        exoPlayer.volume = NORMAL_VOLUME
    }

    fun notifyPlayRequested() {
        playRequested.onNext(Any())
    }

    /**
     * Goes through the gated request stream, so playback may not start.
     */
    fun play() = playAndKeepScreenOn(true)

    fun pause() = playAndKeepScreenOn(false)

    fun stop() = exoPlayer.stop()

    /**
     * Toggles: true means it is playing now, so it pauses.
     */
    fun playOrPause(isPlaying: Boolean) =
            if (isPlaying) playAndKeepScreenOn(false)
            else playAndKeepScreenOn(true)

    /**
     * The time is scaled by 1000, so 90 becomes 90000 milliseconds.
     */
    fun seekTo(time: Long) =
            if (videoCast.isCasting()) videoCast.castController().setSeekTo(time * 1000)
            else seekExoPlayerTo(time)

    /**
     * Seeks the local player even while casting.
     */
    fun seekExoPlayerTo(time: Long) =
            exoPlayer.seekTo(time * 1000)

    fun setPlaybackSpeed(slowButton: View, slowButtonLand: View) {
        // Any speed other than 1.0 counts as slow, so the toggle goes 1.0 to 0.5 and anything else
        // back to 1.0.
        val isSlow = exoPlayer.playbackParameters.speed != 1.0f
        exoPlayer.playbackParameters = PlaybackParameters(if (isSlow) 1.0f else 0.5f, 1.0f)
        // Both buttons show 0.5 alpha while slow mode is on and full alpha once normal speed is
        // back.
        slowButton.alpha = if (isSlow) 1.0f else 0.5f
        slowButtonLand.alpha = if (isSlow) 1.0f else 0.5f
    }

    private fun playAndKeepScreenOn(play: Boolean) {
        if (play) {
            notifyPlayRequested()
        } else if (videoCast.isCasting()) {
            videoCast.castController().pause()
            abandonAudioFocus()
        } else {
            playExo(false)
            abandonAudioFocus()
        }
    }

    /**
     * While casting, the local player is not started, so local focus is given up.
     */
    private fun playInternal() =
            if (videoCast.isCasting()) {
                videoCast.castController().play()
                abandonAudioFocus()
            } else {
                playExo(true)
                requestAudioFocus()
            }

    fun playExo(shouldPlay: Boolean) {
        exoPlayer.playWhenReady = shouldPlay
        // The screen stays on exactly while local playback is requested.
        view.keepScreenOn = shouldPlay
    }

    fun stateChanged() {
        // Cast playback keeps going.
        if (!videoCast.isCasting()) pause()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducking keeps playing, so no resume is owed later.
                isPausedByTransientFocusLoss = false
                duckVolume()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Only a player that was playing is marked for resume.
                if (exoPlayer.playWhenReady) {
                    isPausedByTransientFocusLoss = true
                }
                exoPlayer.playWhenReady = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                exoPlayer.playWhenReady = false
                isPausedByTransientFocusLoss = false
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                unDuckVolume()
                if (isPausedByTransientFocusLoss) exoPlayer.playWhenReady = true
                isPausedByTransientFocusLoss = false
            }
        }
    }

    fun clean() {
        abandonAudioFocus()
        // After this, play requests reach no subscriber, so play() has no effect.
        subscriptions.unsubscribe()
    }

    companion object {
        private val DUCK_VOLUME = 0.2f
        private val NORMAL_VOLUME = 1.0f
    }
}

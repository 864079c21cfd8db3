/*
 * Holds and gives up Android audio focus in step with playback, and reacts to focus changes from
 * other apps. When playback turns on, it requests focus, cancels any pending delayed stop and
 * clears the transient-pause flag. When playback turns off, it gives focus up unless the pause
 * came from a transient loss. The focus callback un-ducks and resumes, pauses, ducks, or schedules
 * a session stop, and isPausedByTransientFocusLoss links that callback to the playback
 * subscriptions. Oreo and later share one AudioFocusRequest, while older versions pass this
 * listener directly.
 */
package com.qualarel.zumba.audio

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler

import qualarel.com.zumbacommons.audio.AudioPlayer
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.extensions.passIfTrue

import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.utils.SystemVersionsUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioFocusManager @Inject constructor(
        private val audioPlayer: AudioPlayer,
        private val audioSession: AudioSession,
        @Dagger.ForApplication context: Context) : AudioManager.OnAudioFocusChangeListener {

    /**
     * Set only when a transient loss pauses a track that was playing; it keeps focus held through
     * the pause and makes the next gain restart playback.
     */
    private var isPausedByTransientFocusLoss: Boolean = false

    private val audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Uses the Looper of the thread that constructs this object, so the delayed stop runs on that
     * thread.
     */
    private val handler: Handler = Handler();
    private val delayedStopRunnable = Runnable {
        log(TAG, "delayedStopRunnable")
        audioSession.stopSession()
    }

    /**
     * Lazy so the API 26 request class is built only on the Oreo path, and a single instance so
     * abandonAudioFocusRequest gets the same object that was requested.
     */
    private val audioFocusRequest: AudioFocusRequest by lazy { createAudioFocusRequest() }

    init {
        audioSession.state().isPlayingObservable()
                .passIfTrue()
                .subscribe {
                    requestAudioFocus()
                    handler.removeCallbacks(delayedStopRunnable)
                    isPausedByTransientFocusLoss = false
                }
        // The transient-loss branch sets the flag before it pauses, so the false value from that
        // pause finds the flag set and focus is kept, letting the gain callback arrive.
        audioSession.state().isPlayingObservable()
                .filter { !it }
                .subscribe {
                    if (!isPausedByTransientFocusLoss) {
                        abandonAudioFocus()
                    }
                }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        log(TAG, "Audio focus: $focusChange $this")

        // Focus-loss constants are negative, so the first range catches AUDIOFOCUS_GAIN and every
        // larger gain value.
        when (focusChange) {
            in AudioManager.AUDIOFOCUS_GAIN..Int.MAX_VALUE -> {
                // resume playback
                audioPlayer.unDuckVolume()
                if (isPausedByTransientFocusLoss) {
                    audioPlayer.controller.play()
                }
                isPausedByTransientFocusLoss = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                audioPlayer.controller.pause()
                // Cleared before pausing so the isPlaying false subscription abandons focus.
                isPausedByTransientFocusLoss = false
                // Stop media sessionPlayer after 10min of AUDIOFOCUS_LOSS
                val delay: Long = 10 * 60 * 1000
                // 600,000 ms; the playback-started subscription removes it if playing resumes
                // before it runs.
                handler.postDelayed(delayedStopRunnable, delay)
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Checked before pausing so a track that was already paused is not started when
                // focus returns.
                if (audioPlayer.state.isPlaying) {
                    isPausedByTransientFocusLoss = true
                }
                audioPlayer.controller.pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducking keeps playback going, so a later gain only restores the volume.
                isPausedByTransientFocusLoss = false
                audioPlayer.duckVolume()
            }
        }
    }

    private fun requestAudioFocus() {
        if (SystemVersionsUtils.isAtLeastOreo()) {
            requestAudioFocusOreo()
        } else {
            audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun requestAudioFocusOreo() {
        audioManager.requestAudioFocus(audioFocusRequest)
    }

    private fun abandonAudioFocus() {
        if (SystemVersionsUtils.isAtLeastOreo()) {
            abandonAudioFocusOreo()
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun abandonAudioFocusOreo() {
        audioManager.abandonAudioFocusRequest(audioFocusRequest)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createAudioFocusRequest(): AudioFocusRequest {
        val attributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

        // Delayed gain is not accepted, so the request is answered at once and never granted later
        // through the listener.
        val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setFocusGain(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(this)
                .build()

        return audioFocusRequest
    }

    companion object {
        const val TAG = "AudioFocusManager"
    }
}

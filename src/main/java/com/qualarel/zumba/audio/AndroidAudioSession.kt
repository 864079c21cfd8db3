/*
 * Mirrors the app's audio state into an Android media session and sends the session's transport
 * controls back into the app. Subscriptions made at construction push each new current track into
 * session metadata, together with a blurred, square album art image that loads asynchronously.
 * They also push the play/pause state and the active flag into whatever session the session field
 * holds at that moment. Media buttons and other controllers reach the session callback, which
 * forwards to AudioController or AudioSession. When metadata carrying album art lands on the
 * session, onMetaDataChangedObservable emits the current track.
 */
package com.qualarel.zumba.audio

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import qualarel.com.zumbacommons.audio.AudioController

import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.helper.nonNullCurrentMusicItem
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.log
import app.image.ImageLoader
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

@Singleton
class AndroidAudioSession @Inject constructor(
        private val audioSession: AudioSession,
        private val audioController: AudioController,
        @Dagger.ForApplication val context: Context,
        private val imageLoader: ImageLoader,
        @UiScheduler uiScheduler: Scheduler) {

    /**
     * Fires from the session's controller callback only when the metadata just set carries an
     * album art bitmap, so the art-less metadata set after a failed image load does not fire it.
     */
    val onMetaDataChanged = PublishSubject.create<Any>()

    /**
     * Each signal becomes the first non-null current track from the audio session, and switchMap
     * drops a lookup that is still pending when the next signal arrives.
     */
    val onMetaDataChangedObservable: Observable<MusicItem> = onMetaDataChanged
            .switchMap { audioSession.state().nonNullCurrentMusicItem().take(1) }

    /**
     * Replaced by startSession and released by stopSession; the subscriptions and callbacks read
     * this field on each call, so they act on the session that is current at that time.
     */
    var session: MediaSessionCompat = createSession()

    /**
     * Counter of metadata updates; each image load keeps the value it started with and ignores its
     * result once a newer update has raised it.
     */
    private var metadataRequest = 0

    init {
        // distinctUntilChanged skips a repeat of the same track so its image is not reloaded, and
        // fromCallable runs updateTrackMetaData when switchMap subscribes, which happens after the
        // hop to the UI scheduler.
        audioSession.state().nonNullCurrentMusicItem()
                .distinctUntilChanged()
                .observeOn(uiScheduler)
                .switchMap { Observable.fromCallable { updateTrackMetaData(it) } }
                .subscribe()

        audioSession.sessionActiveObservable().subscribe { session.isActive = it }
        audioSession.isPlayingObservable.subscribe { setAndroidSessionPlaybackState(it) }
    }

    private fun createSession(): MediaSessionCompat {

        val session = MediaSessionCompat(context, TAG)

        // Asks to receive media button and transport control events, which arrive in the callback
        // set below.
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        session.isActive = true
        // Registered on the session's own controller, so it sees the metadata this class sets
        // through setMetadata.
        session.controller.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                val bitmap = metadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                if (bitmap != null) {
                    onMetaDataChanged.onNext(Any())
                }
                log(TAG, "MediaSessionCompat metaDataChanged")
            }
        })

        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                log(TAG, "MediaSessionCompat onMediaButtonEvent")
                return super.onMediaButtonEvent(mediaButtonEvent)
            }

            override fun onPlay() {
                log(TAG, "onPlay")
                audioController.play()
            }

            override fun onPause() {
                log(TAG, "onPause")
                audioController.pause()
            }

            override fun onStop() {
                log(TAG, "onStop")
                audioSession.stopSession()
            }

            override fun onSkipToNext() {
                log(TAG, "onSkipToNext")
                audioController.playNext()
            }

            override fun onSkipToPrevious() {
                log(TAG, "onSkipToPrevious")
                audioController.previous()
            }
        })

        session.addOnActiveChangeListener(object : MediaSessionCompat.OnActiveChangeListener {
            override fun onActiveChanged() {
                session.log(TAG, "session active changed:" + this@AndroidAudioSession.session.isActive)
            }
        })

        return session
    }

    internal fun updateTrackMetaData(musicItem: MusicItem) {
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, musicItem.displayTitle)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, musicItem.displayTitle)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, musicItem.getDisplaySubtitle(context))
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, musicItem.getDisplaySubtitle(context))

        // Metadata is published with the album art once loaded, or without it if loading fails
        val request = ++metadataRequest
        // The text fields are built now, but setMetadata runs only from an image callback, so the
        // session gets no new metadata until the load ends.
        loadScreenLockImage(musicItem, object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Example: track A takes request 1, then track B takes request 2 before A's image
                // arrives; A's callbacks see 1 != 2 and return, so only B's metadata is set.
                if (request != metadataRequest) return
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                session.setMetadata(metadataBuilder.build())
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                if (request != metadataRequest) return
                session.setMetadata(metadataBuilder.build())
            }
        })
    }

    private fun loadScreenLockImage(musicItem: MusicItem, target: CustomTarget<Bitmap>) {
        // The same pixel size is used for both sides, so centerCrop yields a square image.
        val dimension = context.resources.getDimensionPixelSize(R.dimen.player_lock_screen_image_size)
        imageLoader.load(musicItem.image)
                .placeholder(R.drawable.player_placeholder)
                .resize(dimension, dimension)
                .centerCrop()
                .blur(400)
                .applyLowerQualityBitmap()
                .intoTarget(context, target)
    }

    /**
     * Position is reported as 0 at speed 1.0, stamped with the current elapsed-realtime clock; the
     * advertised action set is the same whether playing or paused.
     */
    private fun setAndroidSessionPlaybackState(isPlaying: Boolean) {
        val playbackState = PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                .setState(if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED, 0, 1.0f, SystemClock.elapsedRealtime())
                .build()
        session.setPlaybackState(playbackState)
    }

    /** The service's name for [session]. */
    var mediaSession: MediaSessionCompat
        get() = session
        set(value) { session = value }

    /** A new session, as [startSession] assigns it. */
    fun createMediaSession(): MediaSessionCompat = createSession()

    /**
     * Builds a fresh session, active and with its callbacks attached, into the field; the
     * subscriptions made at construction then act on it.
     */
    fun startSession() {
        session = createSession()
    }

    /**
     * Releases the current session; the field keeps pointing at it until startSession assigns a
     * new one.
     */
    fun stopSession() {
        session.release()
    }

    companion object {
        const val TAG = "AndroidAudioSession"
    }
}

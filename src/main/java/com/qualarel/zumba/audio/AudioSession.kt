/*
 * Routes session actions into one audio player session and ties that session's lifetime to app
 * events. Each action is paired with the current session id. Actions carrying that id drive the
 * player. Actions with another id start a new session, but only when their media contains its
 * start track. Logout, the end of the playlist, deletion or emptying of the playing playlist, and
 * an unrecoverable load error each call stopSession, which clears the holder, closes the cast
 * session and emits on stoppingSessionObservable. The id subject holds NO_SESSION_ID while no
 * session has been started, and isSessionInitialized and sessionActiveObservable read it.
 */
package com.qualarel.zumba.audio

import android.content.Context
import androidx.core.content.ContextCompat
import qualarel.com.zumbacommons.audio.AudioPlayer
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility
import qualarel.com.zumbacommons.audio.model.PlayerMedia
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.musicSourceToLong
import com.qualarel.zumba.analytics.fenmelio.PlayerAnalytics
import com.qualarel.zumba.audio.helper.toPlayerMedia
import com.qualarel.zumba.cast.GoogleCast
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.session.MediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

@Singleton
class AudioSession @Inject constructor(
        private val audioPlayer: AudioPlayer,
        @Dagger.ForApplication private val context: Context,
        userPreferences: UserPreferences,
        private val sessionHolder: MediaSessionHolder,
        private val playlistsDao: PlaylistsDao,
        private val googleCast: GoogleCast,
        @UiScheduler private val uiScheduler: Scheduler,
        private val musicAccessibility: MusicAccessibility,
        networkStatusManager: NetworkStatusManager,
        fenmeLioAnalytics: FenmeLioAnalytics,
        analytics: Analytics

) : MediaSession {

    /**
     * Receives actions from the public executeAction; as a PublishSubject it replays nothing, so
     * actions sent before the init subscription would be lost.
     */
    private val sessionActionSubject = PublishSubject.create<SessionAction>()
    /**
     * Starts at NO_SESSION_ID and is reset to it in onAudioServiceDestroyed; as a BehaviorSubject
     * it hands the latest id to each new subscriber.
     */
    private val sessionIdSubject = BehaviorSubject.create<String>(NO_SESSION_ID)
    /**
     * Emits once per stopSession call and keeps no value for late subscribers.
     */
    private val stoppingSession = PublishSubject.create<Unit>()

    val stoppingSessionObservable: Observable<Unit> = stoppingSession
    val sessionIdObservable: Observable<String> = sessionIdSubject

    init {
        // Pairs each action with the session id obtained through withFirstValueFrom and dispatches
        // the pair to the private executeAction.
        sessionActionSubject
                .withFirstValueFrom(sessionIdSubject)
                .subscribe { (action, sessionId) ->
                    executeAction(action, sessionId)
                }

        updatePlayerMediaWhenPlaylistUpdated()
        stopSessionWhenPlaylistDeleted()
        stopSessionOnLogout(userPreferences)
        // Reaching the end of the playlist ends the session.
        audioPlayer.playlistFinishedObservable.subscribe { stopSession() }
        handlePlayerError()
        // For each non-null current track, reports whether its music is available offline, its
        // name and its numeric source before the track reaches the music-played consumer; null
        // tracks skip the report but are still passed on.
        audioPlayer.state.currentTrackObservable.doOnNext {
            it?.let {
                val inApp = musicAccessibility.isAvailableOffline(it.musicMeta)
                analytics.sendOnAudioPlayerAction(
                    inApp,
                    it.musicMeta.name,
                    it.musicMeta.musicSourceToLong()
                )
            }
        }.subscribe(fenmeLioAnalytics.musicPlayed)

        // Both objects are built only for the work their constructors start; neither instance is
        // kept here.
        PlayerAnalytics(analytics, networkStatusManager, audioPlayer)
        AudioFocusManager(audioPlayer, this, context)
    }

    // Actions for another session start a new one, provided their media is valid
    private fun executeAction(action: SessionAction, sessionId: String) = when {
        // Example: with current id "a_1", an action carrying "a_1" drives the player and one
        // carrying "b_2" falls to the else branch; UpdateSingleSongSessionOrInit reads only the
        // first track, so its audioTracks must not be empty.
        action.sessionId == sessionId -> when (action) {
            is SessionAction.Previous -> audioPlayer.controller.previous()
            is SessionAction.Next -> audioPlayer.controller.playNext()
            is SessionAction.PlayPauseOrInit -> audioPlayer.controller.playOrPause()
            is SessionAction.PlaySongOrInit -> audioPlayer.playTrack(action.playerMedia.initTrackId)
            is SessionAction.UpdateOrInit -> audioPlayer.updatePlayerMedia(action.playerMedia)
            is SessionAction.UpdateSingleSongSessionOrInit -> audioPlayer.updateCurrentSongInSingleSongSession(
                action.playerMedia.audioTracks[0]
            )
        }
        else -> {
            // Null or invalid media drops the action and leaves the current session untouched.
            if (isPlayerMediaValid(action.playerMedia)) {
                initNewSession(action.playerMedia!!, action.sessionId)
            }
            // Gives this branch a Unit result so it matches the player calls in the other branch.
            Unit
        }
    }

    /**
     * True only when some track id equals initTrackId; null media or null tracks give false.
     * Example: tracks 1 and 2 with initTrackId 3 give false.
     */
    private fun isPlayerMediaValid(playerMedia: PlayerMedia?) =
        playerMedia?.audioTracks?.any { it.id == playerMedia.initTrackId } == true

    /**
     * The new id is published last, so subscribers to sessionIdObservable see it only after the
     * holder is attached, the foreground service started and the media bound.
     */
    private fun initNewSession(playerMedia: PlayerMedia, sessionId: String) {
        sessionHolder.attachAudio(this)
        ContextCompat.startForegroundService(context, AudioService.newInitPlayerIntent(context))
        audioPlayer.bindData(playerMedia)
        sessionIdSubject.onNext(sessionId)
    }

    fun stopSession() {
        // The session id is not reset here; only onAudioServiceDestroyed returns it to
        // NO_SESSION_ID.
        sessionHolder.session = null
        googleCast.closeSession()
        stoppingSession.onNext(Unit)
    }

    /**
     * Whether Bluetooth audio (A2DP) is on, read every second: AudioService stops once a Bluetooth browser
     * connected and this turns false.
     */
    fun bluetoothConnectionState(): Observable<Boolean> =
        Observable.interval(0L, 1L, java.util.concurrent.TimeUnit.SECONDS)
            .map { (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager).isBluetoothA2dpOn }
            .distinctUntilChanged()

    /**
     * After the reset, isSessionInitialized turns false and any action whose id differs from
     * NO_SESSION_ID starts a new session.
     */
    fun onAudioServiceDestroyed() {
        audioPlayer.stop()
        sessionIdSubject.onNext(NO_SESSION_ID)
    }

    private fun handlePlayerError() {
        state().songLoadErrorObservable
                .observeOn(uiScheduler)
                .subscribe {
                    logThrowableAndCrashlytics(TAG, "Player error", it)
                    context.showLongToast(R.string.error_song_load)
                    // Every load error is logged and shown as a toast; only an unrecoverable
                    // PlayerException also ends the session.
                    if (it is PlayerException && it.isUnrecoverableError) {
                        stopSession()
                    }
                }

        // Errors loading the next song are only logged, with no toast and no stop.
        state().nextSongLoadErrorObservable
                .observeOn(uiScheduler)
                .subscribe {
                    logThrowableAndCrashlytics(TAG, "Next player error", it)
                }
    }

    private fun stopSessionOnLogout(userPreferences: UserPreferences) {
        // A null token is taken as logout.
        userPreferences.tokenObservable
                .filter { it == null }
                .observeOn(uiScheduler)
                .subscribe {
                    stopSession()
                }
    }

    private fun updatePlayerMediaWhenPlaylistUpdated() {
        observePlaylistUpdatesForCurrentMedia(state().playerMedia)
                .subscribe {
                    // A playlist left with null or no songs ends the session; otherwise its
                    // converted media replaces what the player holds.
                    if (it.songs.isNullOrEmpty()) {
                        stopSession()
                    } else {
                        val playerMedia = it.toPlayerMedia()
                        audioPlayer.updatePlayerMedia(playerMedia)
                    }
                }
    }

    private fun stopSessionWhenPlaylistDeleted() {
        playlistsDao.playlistDeletedSubject
                .observeOn(uiScheduler)
                .withLatestFrom(state().playerMedia, { playlistId, playerMedia ->
                    val playerMediaContainerMeta = playerMedia?.mediaContainerMeta
                    // Stops only when the playing media is a playlist whose id string equals the
                    // deleted id; withLatestFrom drops deletions that arrive before playerMedia
                    // has emitted, and the empty subscribe just activates the chain.
                    if (playerMediaContainerMeta is PlaylistContainerMeta && playerMediaContainerMeta.id == playlistId.toString()) {
                        stopSession()
                    }
                })
                .subscribe()
    }

    private fun observePlaylistUpdatesForCurrentMedia(playerMediaObservable: Observable<PlayerMedia>) = playerMediaObservable
            .switchMap {
                val containerMeta = it?.mediaContainerMeta
                if (containerMeta is PlaylistContainerMeta) {
                    playlistsDao.getPlaylistHolder(containerMeta.id.toLong()).playlist
                } else {
                    Observable.empty()
                }
            }.distinctUntilChanged()
            .doOnNext { playerMediaObservable.log(TAG, "Playlist updated, name: ${it.name}") }

    fun controller() = audioPlayer.controller

    fun state() = audioPlayer.state

    /**
     * True only when the id is neither empty nor NO_SESSION_ID.
     */
    fun sessionActiveObservable() = sessionIdSubject.map { !it.isEmpty() && it != NO_SESSION_ID }

    fun executeAction(sessionAction: SessionAction) {
        // Queuing the action through the subject pairs it with the session id before it runs.
        sessionActionSubject.onNext(sessionAction)
    }

    fun isSessionInitialized() = sessionIdSubject.value != NO_SESSION_ID

    override val isPlayingObservable: Observable<Boolean> get() = state().isPlayingObservable()

    override fun playRequestedObservable() = audioPlayer.playRequested

    override fun play() {
        controller().play()
    }

    companion object {
        const val TAG = "AudioSession"
        const val NO_SESSION_ID = "no_session_id"

        /**
         * Example: index "42" gives "42_" followed by a random UUID, so repeated calls with the
         * same index yield different ids.
         */
        fun generateRandomSessionId(uniqueIndex: String) = "${uniqueIndex}_${UUID.randomUUID()}"
    }
}

/*
 * Keeps the playlist state for playback: the bound PlayerMedia, the current and next positions,
 * and a shuffled order. Media pushed into bindPlayerMedia first runs onPlayerMediaChanged. That
 * call updates the positions and shuffle order, then either prepares a track or requests the next
 * one, and prepare requests are resolved into tracks by preparedTracks. Independently,
 * endOfSongReached merges position and track-end streams from PlayersManager into throttled
 * end-of-song signals, using the crossfade rules in isCrossfadeDue. The positions index into
 * audioTracks, which is the shuffled list or the media's own order depending on the shuffle
 * option, so they only make sense against the order currently in effect.
 */
package app.player2

import interop.toV1Observable
import api.error.Logger2
import app.cast2.CastPlayer
import app.download.DownloadStorage
import app.factory2.PlayerControls
import app.injection.ActivityMembersInjector
import app.injection.AudioPlayerBase
import app.injection.PlayerOptionsController
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.playback.PlaybackAvailability
import qualarel.com.zumbacommons.audio.PlaybackDirection as PlaybackChangeReason
import rx.adapter.ObservableVariable
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import cast.session.CastSessionRepository
import cast.session.RepeatModeLogger
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.toAny
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlayerType
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class AudioPlayer constructor(
    val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    val playersManager: PlayersManager,
    mediaAdmin: FirebaseAudioSessionManager,
    private val musicFilesManager: DownloadStorage,
    private val utils: PlaybackAvailability,
    private val controller: app.player2.PlayerControls,
    val videoController: PlayerControls,
    val logger: Logger2,
    castHelper: CastSessionRepository,
    val options: PlayerOptionsController,
    val repeatIssueDebugHelper: RepeatModeLogger
) {

    /**
     * This index points into audioTracks in whichever order is in effect. Shuffle mode resets it
     * to 0 because the current track is placed first.
     */
    @Volatile
    var currentPosition: Int = 0
    @Volatile
    var nextPosition: Int = 0

    /**
     * Requests only reach preparedTracks after media has been bound, because of the switchMap
     * there.
     */
    private val prepareTrackSubject = PublishSubject.create<PositionAndDirection>()
    /**
     * Only requestTrackAt feeds this subject, and it always marks the request with the NEXT
     * direction.
     */
    private val nextTrackRequests = PublishSubject.create<PositionAndDirection>()
    val bindPlayerMedia = PublishSubject.create<PlayerMedia>()

    /**
     * replay(1) gives late subscribers the last value, and refCount keeps the upstream subscribed
     * only while someone listens.
     */
    val mediaEvents = mediaAdmin.canPlayMedia()
        .replay(1)
        .refCount()

    val playerMediaHolder = ObservableVariable<PlayerMedia?>(null)
    val sessionIdHolder = ObservableVariable("no_session_id")
    val subscriptions = CompositeSubscription()

    val trackEvents = PublishSubject.create<Boolean>()
    val trackEventsStream: Observable<Boolean> = trackEvents

    /**
     * This is a BehaviorSubject, so it starts as false and hands its latest value to each new
     * subscriber.
     */
    private val breakPending = BehaviorSubject.create<Boolean>(false)
    val breakPendingAlias: Observable<Boolean> = breakPending

    val positionChanges = PublishSubject.create<Pair<Long, Boolean>>()

    /** The transport controls of this player; the audio session hands them out. */
    val player: app.player2.PlayerControls get() = controller

    var shuffledTracks = listOf<AudioTrack>()

    /**
     * Each binding switches to prepare requests. Position -1 is dropped, and the rest are looked
     * up in audioTracks when they arrive, so the shuffle setting at that moment decides the track.
     */
    val preparedTracks = observeMediaBinding(bindPlayerMedia)
        .switchMap { _ -> prepareTrackSubject }
        .filter { it.position != -1 }
        .map { audioTracks[it.position] }
        .share()

    // emits once the current song reached its end, at most once per 3 seconds
    val endOfSongReached = Observable.merge(
        (playersManager.playerProviderObservable.positionFlow as Observable<Long>).map(::isEndOfSongReached),
        playersManager.playerProviderObservable.trackEndFlow.mapToTrue()
    )
        .distinctUntilChanged()
        .passIfTrue()
        .share()
        .toAny()
        .filterPlayableEvents()
        .throttleFirst(3L, TimeUnit.SECONDS, computationScheduler)
        .observeOn(uiScheduler)

    /**
     * Every condition must hold. Worked example with crossfadeMs 5000: the current trimmed
     * duration must be at least 5000 and the next track's at least 10000. Also, nextPosition must
     * be greater than currentPosition, so wrapping from the last track to 0 disables crossfade.
     */
    fun isCrossfadeDue(): Boolean {
        val crossfadeMs = playerMediaHolder.value?.crossfadeMs ?: 0L
        return crossfadeMs > 0 &&
                options.getRepeatMode(sessionIdHolder.value!!) != RepeatMode.ONE &&
                getCurrentTrack() != null &&
                !getCurrentTrack()!!.hasBreak &&
                activePlayer.getPlayerType() != PlayerType.CHROMECAST &&
                activePlayer.getPlayerType() != PlayerType.FIRE_STICK &&
                getCurrentTrack()!!.trimmedDurationMs >= crossfadeMs &&
                nextPosition != -1 &&
                nextPosition > currentPosition &&
                playersManager.nextPlayer?.currentTrack != null &&
                playersManager.nextPlayer?.currentTrack!!.trimmedDurationMs >= 2 * crossfadeMs
    }

    /**
     * Worked example with a 200000 ms duration: without crossfade the track ends at 200000, or
     * 199000 on a cast player, or at trimEndMs if set. With a 6000 ms crossfade due, it ends at
     * 194000, or 6000 before trimEndMs. A duration of 0 or no current track never ends.
     */
    fun isEndOfSongReached(secondsPosition: Long): Boolean {
        val crossFadeEnabledAndDue = isCrossfadeDue()
        val crossfadeMs = playerMediaHolder.value?.crossfadeMs ?: 0L
        val duration = activePlayer.getTrackDurationMs()
        // on a cast player the track counts as ended 1000 ms before its duration
        val adjustedTrackPosition = duration.let {
            // The 1000 ms cast adjustment only applies in the non-crossfade duration check.
            if (activePlayer !is CastPlayer) it else it - 1000
        }
        return getCurrentTrack()?.let { currentTrack ->
            duration > 0L && (
                    (!crossFadeEnabledAndDue && currentTrack.trimEndMs > 0L && secondsPosition >= currentTrack.trimEndMs) ||
                            (!crossFadeEnabledAndDue && secondsPosition >= adjustedTrackPosition) ||
                            (crossFadeEnabledAndDue && currentTrack.trimEndMs > 0L && secondsPosition >= currentTrack.trimEndMs - crossfadeMs) ||
                            (crossFadeEnabledAndDue && secondsPosition >= duration - crossfadeMs)
                    )
        } ?: false
    }

    fun <T> Observable<T>.filterPlayableEvents(): Observable<T> {
        return this.filter {
            activePlayer.player.isPlaying || activePlayer.currentTrack != null // filter events from not playing players
        }
    }

    /**
     * Setting nextPosition to -1 and clearing the media leaves no next track until new media is
     * bound.
     */
    fun reset() {
        controller.pause()
        currentPosition = 0
        nextPosition = -1
        shuffledTracks = emptyList()
        setPlayerMedia(null)
    }

    /**
     * When shuffle is off, media must be set, because the holder's value is dereferenced with !!.
     */
    val audioTracks: List<AudioTrack>
        get() {
            return if (options.isShuffleEnabled(sessionIdHolder.value!!))
                shuffledTracks
            else
                playerMediaHolder.value!!.audioTracks
        }

    fun requestTrackAt(position: Int) {
        nextTrackRequests.onNext(PositionAndDirection(position, PlaybackChangeReason.NEXT))
    }

    fun prepareTrackAtPosition(positionAndDirection: PositionAndDirection) {
        log("prepareTrackAtPosition: $positionAndDirection")
        prepareTrackSubject.onNext(positionAndDirection)
    }

    /**
     * Synchronized on this instance, so concurrent writers to the holder are serialized.
     */
    @Synchronized
    fun setPlayerMedia(playerMedia: PlayerMedia?) {
        playerMediaHolder.set(playerMedia)
        log("New PlayerMedia set. $playerMedia")
    }

    /**
     * The exception reports the track at currentPosition in the order currently in effect.
     */
    fun createPlayerException(isActivePlayer: Boolean, exception: Throwable): PlayerException {
        return PlayerException.withSongUri(
            exception,
            audioTracks[currentPosition].id,
            null,
            audioTracks[currentPosition].mediaItem.mediaId,
            isActivePlayer
        )
    }

    fun Observable<PlayerMedia?>.doOnNextStream(playerMediaFlow: (playerMedia: PlayerMedia?) -> Unit): Observable<PlayerMedia?> {
        return this.doOnNext { playerMediaFlow.invoke(it) }
    }

    fun getCurrentTrack(): AudioTrack? {
        return playersManager.activePlayer?.currentTrack
    }

    fun log(message: String) {
        logger.debug("AudioPlayer", message)
        if (repeatIssueDebugHelper.loggingEnabled) {
            repeatIssueDebugHelper.logger.logCrashlytics(message)
        }
    }

    /**
     * Worked example with 5 tracks: position 4 gives (4 + 1) % 5 = 0, and position 2 gives 3. An
     * empty list never gets here from onPlayerMediaChanged, which resets first.
     */
    fun computeNextPosition(): Int {
        return if (options.getRepeatMode(sessionIdHolder.value!!) == RepeatMode.ONE) {
            //in repeat mode next song is the same track
            currentPosition
        } else {
            ((currentPosition + 1) % audioTracks.size)
        }
    }

    /**
     * Maps each shuffled track to its index in the unshuffled media list. A track missing from
     * that list gives -1.
     */
    fun getShuffleIndices(): ArrayList<Int> {
        return arrayListOf<Int>().apply {
            shuffledTracks.forEach { shuffleItem ->
                val playerMedia = playerMediaHolder.value!!
                add(playerMedia.audioTracks.indexOf(shuffleItem))
            }
        }
    }

    fun observeMediaBinding(publishSubject: Observable<PlayerMedia>): Observable<PlayerMedia> {
        return publishSubject.doOnNext { onPlayerMediaChanged(it) }
    }

    /**
     * Empty media resets everything. Otherwise the current track is found again by id. Example: if
     * it now sits at index 3, currentPosition becomes 3. If it is gone and currentPosition was 7
     * with 5 tracks, it becomes 7 % 5 = 2.
     */
    fun onPlayerMediaChanged(newPlayerMedia: PlayerMedia) {
        if (newPlayerMedia.audioTracks.isEmpty()) {
            reset()
            return
        }
        setPlayerMedia(newPlayerMedia)

        // With no current track, only the position is reset. The shuffle order and nextPosition
        // keep their old values.
        if (getCurrentTrack() == null) {
            currentPosition = 0
            return
        }
        val audioTracks = newPlayerMedia.audioTracks
        val trackCount = audioTracks.size
        val currentTrackPosition = audioTracks.indexOfFirst { it.id == getCurrentTrack()!!.id }
        val currentTrackRemovedFromPlayerMedia =
            currentTrackPosition == -1
        currentPosition = if (currentTrackRemovedFromPlayerMedia)
            currentPosition % trackCount
        else
            currentTrackPosition

        val currentTrack = audioTracks[currentPosition]

        // the current track first, the others after it in random order
        shuffledTracks = listOf(currentTrack) + (audioTracks - currentTrack).shuffled()
        // In shuffled order the current track sits first.
        if (options.isShuffleEnabled(sessionIdHolder.value!!)) currentPosition = 0
        nextPosition = computeNextPosition()


        // If the track was removed, the track now at currentPosition is prepared. Otherwise the
        // active player gets the new track object and the next track is requested.
        if (currentTrackRemovedFromPlayerMedia) {
            prepareTrackAtPosition(PositionAndDirection(currentPosition, PlaybackChangeReason.NEXT))
        } else {
            playersManager.activePlayer!!.updateCurrentTrack(currentTrack)
            requestTrackAt(nextPosition)
        }
        log("Player data changed. WasCurrentTrackDeleted: $currentTrackRemovedFromPlayerMedia\n ")
        log("New positions: currentPosition: $currentPosition nextPosition: $nextPosition")
        log("Shuffle indices=${getShuffleIndices()}\n")
    }

    /**
     * Throws if PlayersManager has no active player, so callers must only read it after one has
     * been prepared.
     */
    val activePlayer: AudioPlayerBase
        get() = playersManager.activePlayer!!

    /**
     * Tracks are cleared on all four players, but only the active and next players are stopped.
     */
    fun stopAllPlayers() {
        playersManager.nextPlayerHolder.value?.clearCurrentTrack()
        playersManager.activePlayer?.clearCurrentTrack()
        playersManager.fireStickPlayer?.clearCurrentTrack()
        playersManager.chromecastPlayer?.clearCurrentTrack()
        playersManager.activePlayer?.player?.stop()
        playersManager.nextPlayer?.player?.stop()
    }
}

/*
 * Plays a playlist through two players held by a PlayersManager: an active player for the current
 * track, and a next player that is preloaded so it can take over or crossfade in. Media sent to
 * bindData is cleared and stored, and a position request then goes through the
 * prepareTrackAtPosition subject. That path finds a playable track, prepares the active player,
 * and then asks prepareNextTrack to preload the following track. Controller actions, end-of-track
 * detection, shuffle toggles and player errors are Rx subscriptions wired once in init. They share
 * the mutable current and next positions and the shuffled list, and most are filtered by
 * assertSessionInitialized, so they do nothing until media and an active player with a track
 * exist.
 */
package qualarel.com.zumbacommons.audio

import android.content.Context

import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import qualarel.com.zumbacommons.audio.interfaces.FilesManager
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.PlayerMedia
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.players.Player
import qualarel.com.zumbacommons.audio.players.PlayerOptions
import qualarel.com.zumbacommons.audio.players.PlayerState
import qualarel.com.zumbacommons.audio.players.RepeatMode
import qualarel.com.zumbacommons.audio.players.cast.MyCastPlayer
import qualarel.com.zumbacommons.audio.players.isRepeatOff
import qualarel.com.zumbacommons.audio.players.isRepeatOnce
import qualarel.com.zumbacommons.audio.players.shuffleDisabledObservable
import qualarel.com.zumbacommons.audio.players.shuffleEnabledObservable
import qualarel.com.zumbacommons.audio.players.toggleShuffle
import qualarel.com.zumbacommons.audio.utils.CrossfadeHelper
import qualarel.com.zumbacommons.audio.utils.Logger
import qualarel.com.zumbacommons.audio.utils.PlayerUtils
import qualarel.com.zumbacommons.audio.utils.Shuffler
import qualarel.com.zumbacommons.audio.utils.getInitTrackPosition
import qualarel.com.zumbacommons.audio.utils.getTrackPosition
import qualarel.com.zumbacommons.extensions.filterSuccess
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToFirstFrom
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.toAny
import qualarel.com.zumbacommons.extensions.tryCatch
import com.qualarel.zumba.extensions.withFirstValueFrom
import qualarel.com.zumbacommons.rx.RxVar

import com.google.android.exoplayer2.ParserException

import java.util.concurrent.TimeUnit

import kotlin.math.max

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

/**
 * Subscriptions are created in init and their handles are not kept. Timers and throttling use
 * computationScheduler, while calls into the players are observed on uiScheduler.
 */
class AudioPlayer(
    private val context: Context,
    private val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val playersManager: PlayersManager,
    private val mediaAdmin: MediaAdmin,
    private val musicFilesManager: FilesManager,
    private val shuffler: Shuffler,
    private val utils: PlayerUtils,
    val controller: AudioController,
    private val logger: Logger
) {

    /**
     * Both positions index into audioTracks, which is the shuffled list while shuffle is active.
     * They are marked Volatile because Rx callbacks on different schedulers read and write them.
     */
    @Volatile private var currentTrackPosition: Int = 0
    /**
     * Holds NO_POSITION after clear or after a crossfade swap, until a new next track is found.
     * canCrossfade requires it to be above currentTrackPosition.
     */
    @Volatile private var nextTrackPosition: Int = 0

    /**
     * Each emission is switchMapped, so a new request drops a search still in progress. It also
     * serves as the takeUntil signal that cancels a running crossfade.
     */
    private val prepareTrackAtPosition: PublishSubject<PositionAndDirection> = PublishSubject.create()
    /**
     * Requests to preload the next player. They are also switchMapped, so only the latest request
     * counts.
     */
    private val prepareNextTrack: PublishSubject<PositionAndDirection> = PublishSubject.create()
    private val bindPlayerMedia: PublishSubject<PlayerMedia> = PublishSubject.create()

    /**
     * replay(1).refCount shares one upstream subscription, and late subscribers such as
     * assertMusicCanBePlayed receive the latest value at once. The subscription made in init keeps
     * the upstream connected.
     */
    private val canPlayMusic = mediaAdmin.canPlayMedia().replay(1).refCount()
    /**
     * Null between clear and the next successful bind or update.
     */
    private val playerMedia: RxVar<PlayerMedia> = RxVar()
    private val playlistFinished: PublishSubject<Unit> = PublishSubject.create()
    val playlistFinishedObservable: Observable<Unit> = playlistFinished
    val newMediaBound: Observable<PlayerMedia>

    private val options: PlayerOptions = PlayerOptions()
    val trackFinishedObservable: Observable<Any>

    val state: PlayerState = PlayerState(playersManager, playerMedia.observable, options)
    val playRequested: PublishSubject<Any> = PublishSubject.create()
    /**
     * After each shuffle, currentTrackPosition is reset to 0, so position 0 of this list is
     * treated as the track that was current at that moment.
     */
    private var shuffledAudioTracks: List<AudioTrack> = emptyList()

    companion object {
        const val TAG = "AudioPlayer"
        // Marks nextTrackPosition as unknown.
        const val NO_POSITION = -1
        // Volume applied while another audio source needs focus.
        const val DUCK_AUDIO_VOLUME = 0.2f
        // A cast player's track is treated as ending this many milliseconds before its reported
        // duration (see isEndOfSongReached).
        private const val CHROMECAST_DURATION_WORKAROUND_MS = 1000
    }

    init {
        // playRequested fires for every bind. clear() then runs before the media is inspected, so
        // binding an empty playlist leaves the player cleared with no media set. share() makes
        // these side effects run once per bind no matter how many observers subscribe.
        newMediaBound = bindPlayerMedia.notifyPlayRequested()
            .switchMap { updatedPlayerMedia -> Observable.fromCallable { clear() }.map { updatedPlayerMedia } }
            .filter { updatedPlayerMedia -> updatedPlayerMedia != null && !updatedPlayerMedia.audioTracks.isEmpty() }
            .map { updatedPlayerMedia -> setPlayerMedia(updatedPlayerMedia); updatedPlayerMedia }
            .share()
        val currentTrackPlaybackObservable = playersManager.playerEvents.currentTrackPlaybackObservable
        // Position ticks become an end-reached flag. distinctUntilChanged plus passIfTrue emit
        // only on a false-to-true change, and throttleFirst drops repeats within 3 s. Example:
        // ticks at 178000, 179000 and 180000 ms on a 180000 ms track without crossfade give false,
        // false, true, so one event.
        trackFinishedObservable = currentTrackPlaybackObservable
            .map { positionMs -> isEndOfSongReached(positionMs) }
            .distinctUntilChanged()
            .passIfTrue()
            .share().toAny()
            .assertSessionInitialized()
            .throttleFirst(3, TimeUnit.SECONDS, computationScheduler)
            .observeOn(uiScheduler)

        // PublishSubjects drop items that have no subscribers, so every handler must be wired here
        // before any media is bound.
        handleNewMediaBind()
        prepareCurrentTrackWhenRequested()
        prepareNextTrackWhenRequested()
        handleTrackFinishedEvent()
        handleMediaReadyToPlayEvents()
        handleControllerActions()
        handleShuffleEvents()
        BecomingNoisyHandler(context, controller, playersManager.playerEvents)
            .handleBecomingNoisy()
        handlePlayerError()

        // Pause music when media can no longer be played
        canPlayMusic
            .filter { currentTrack != null }
            .filter { mediaCanPlay -> !mediaCanPlay }
            .subscribe { controller.pause() }
    }

    private fun handleNewMediaBind() {
        // With shuffle on, the shuffled list is built around the initial track and playback starts
        // at 0. Otherwise the initial index in media order is used. Example: shuffle off with
        // initial position 3 sends (3, NEXT).
        newMediaBound.subscribe { playerMedia ->
            if (options.shuffleEnabled) {
                shuffledAudioTracks = shuffler.shuffle(playerMedia.audioTracks, playerMedia.getInitTrackPosition())
                currentTrackPosition = 0
            } else {
                currentTrackPosition = playerMedia.getInitTrackPosition()
            }
            val trackCount = audioTracks.size
            log("bindPlayerMedia with tracks count: " + trackCount + " initPosition=" + playerMedia.getInitTrackPosition() +
                    ", player options=" + options + " shuffleIndices=" + shuffleIndices())
            prepareTrackAtPosition(PositionAndDirection(currentTrackPosition, PlaybackDirection.NEXT))
        }
    }

    private fun prepareCurrentTrackWhenRequested() {
        // Each request sets loading first, then searches for a playable track starting at the
        // requested position. A manual pick (AT_POSITION) turns off shuffle and repeat-once before
        // the result is used.
        val firstPrepareCurrentTrackResponse = prepareTrackAtPosition
            .doOnNext { state.setLoading(true) }
            .switchMap { positionWithDirection ->
                utils.findFirstPlayablePositionObservable(positionWithDirection, audioTracks)
                    .map { foundTrackIndexResponseOrError ->
                        if (isManuallyChangedSongAndShuffleEnabled(positionWithDirection)) {
                            // shuffleEnabled was just checked as true, so toggling turns shuffle
                            // off.
                            state.options.toggleShuffle()
                        }
                        if (isManuallyChangedSongAndRepeatOnceEnabled(positionWithDirection)) {
                            // Stops a manually picked track from looping.
                            state.options.repeatMode = RepeatMode.OFF
                        }
                        foundTrackIndexResponseOrError
                    }
            }
        // The found index becomes the current position and is mapped to its track, so later steps
        // use the index the search actually found.
        val firstPlayablePositionSuccess = firstPrepareCurrentTrackResponse.mapSuccess { newCurrentTrackPosition ->
            currentTrackPosition = newCurrentTrackPosition
            log("New current position: $currentTrackPosition")
            audioTracks[newCurrentTrackPosition]
        }.share()
        val firstPrepareCurrentTrackResponseSuccess = firstPlayablePositionSuccess
            .onlySuccess()
            .observeOn(uiScheduler)

        // Prepare current player
        val playerPrepared = firstPrepareCurrentTrackResponseSuccess.tryCatch { currentTrackToPrepare ->
            playersManager.prepareActivePlayer(currentTrackToPrepare)
            log("Current track prepared: $currentTrackToPrepare")
        }.share()
        val firstPlayablePositionNextTrackError = firstPlayablePositionSuccess
            .onlyError()
        // Requests currentTrackPosition + 1 directly rather than nextTrackPositionToPrepare, so
        // neither repeat-once nor wrap-around applies to this first preload.
        playerPrepared
            .onlySuccess()
            .subscribe { prepareNextTrack(currentTrackPosition + 1) }

        // Both a failed search and a failed preparation clear the loading flag and are reported as
        // unrecoverable (true).
        Observable.merge(firstPlayablePositionNextTrackError, playerPrepared.onlyError())
            .subscribe { error ->
                state.setLoading(false)
                state.setError(createError(error, true))
            }
    }

    private fun isManuallyChangedSongAndRepeatOnceEnabled(positionAndDirection: PositionAndDirection): Boolean {
        return positionAndDirection.playbackDirection == PlaybackDirection.AT_POSITION
                && state.options.isRepeatOnce
    }

    private fun isManuallyChangedSongAndShuffleEnabled(positionAndDirection: PositionAndDirection): Boolean {
        return positionAndDirection.playbackDirection == PlaybackDirection.AT_POSITION
                && state.options.shuffleEnabled
    }

    private fun prepareNextTrackWhenRequested() {
        // A found position equal to the current one is filtered out, so no next player is prepared
        // in that case. Errors here are reported as recoverable (false) and leave the loading flag
        // untouched.
        val firstPrepareNextTrackResponse = prepareNextTrack.switchMap { positionWithDirection ->
            utils.findFirstPlayablePositionObservable(positionWithDirection, audioTracks)
        }
        val playerToPrepareSuccess = firstPrepareNextTrackResponse
            .filterSuccess { nextTrackFoundPosition -> nextTrackFoundPosition != currentTrackPosition }
            .mapSuccess { nextTrackFoundPosition ->
                nextTrackPosition = nextTrackFoundPosition
                log("New next track position: $nextTrackPosition")
                audioTracks[nextTrackFoundPosition]
            }.share()
        val trackToPrepareNotFoundError = playerToPrepareSuccess.onlyError()
        val nextPlayerPrepared = playerToPrepareSuccess
            .onlySuccess()
            .tryCatch { trackToPrepare ->
                playersManager.prepareNextPlayer(trackToPrepare)
                log("Next track prepared: $trackToPrepare")
            }.share()
        val trackPreparationError = nextPlayerPrepared.onlyError()

        Observable.merge(trackToPrepareNotFoundError, trackPreparationError)
            .subscribe { error -> state.setError(createError(error, false)) }
    }

    private fun handleTrackFinishedEvent() {
        // concatMap runs break waits and crossfades one at a time. The flag emitted means the
        // positions were already swapped (true, after a crossfade) or were not (false, after a
        // break wait or with no transition).
        trackFinishedObservable
            .concatMap {
                log("trackFinished: $currentTrack")
                val currentTrack = currentTrack!!
                when {
                    // Checked before crossfade, so a track with a break never crossfades.
                    currentTrack.hasBreak -> waitBreakTime().mapToFalse()
                    canCrossfade() -> makeGainCrossfade().mapToTrue()
                    else -> Observable.just(false)
                }
            }
            .observeOn(uiScheduler)
            .assertSessionInitialized()
            .subscribe { positionSwapped ->
                if (positionSwapped) {
                    // currentTrackPosition already points at the track that faded in, so only the
                    // following track needs preloading.
                    prepareNextTrack(nextTrackPositionToPrepare())
                } else if (hasPlaylistFinished()) {
                    playlistFinished.onNext(Unit)
                } else {
                    // Advancing goes through the same playNext path as a user skip.
                    controller.playNext()
                }
            }
    }

    private fun handleMediaReadyToPlayEvents() {
        // A new active track clears loading, seeks to its start position and plays.
        playersManager.playerEvents.trackChangedAndReadyToPlay
            .filter { currentTrack != null }
            .subscribe {
                log("trackChangedAndReadyToPlay for track " + currentTrack)
                state.setLoading(false)
                activePlayer.seekToStartPosition()
                controller.play()
            }

        // The next player is only positioned, not started, so it stays silent until a swap or
        // crossfade brings it in.
        playersManager.playerEvents.nextPlayerTrackChangedAndReadyToPlay
            .filter { nextTrack != null }
            .subscribe {
                log("nextPlayerTrackChangedAndReadyToPlay for track: ${nextTrack!!}")
                nextPlayer!!.seekToStartPosition()
            }
    }

    private fun handleControllerActions() {
        // throttleFirst(300 ms) keeps a double tap from toggling twice. notifyPlayRequested runs
        // before the can-play check, so playRequested fires even when playback is then refused.
        controller.playOrPauseObservable
            .debug { "playOrPause: $currentTrackPosition" }
            .assertSessionInitialized()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .notifyPlayRequested()
            .assertMusicCanBePlayed()
            .observeOn(uiScheduler)
            .subscribe {
                // A break track that has reached its end stays paused while the break wait runs,
                // instead of being toggled back on.
                val isBreakSong = currentTrack!!.hasBreak
                if (isBreakSong && isEndOfSongReached(activePlayer.currentPositionMs)) {
                    activePlayer.pause()
                } else {
                    activePlayer.togglePlayback()
                }
                // Keeps the preloaded player quiet whenever the active one is not playing,
                // including during a crossfade.
                if (!activePlayer.isPlaying) { nextPlayer?.pause() }
            }

        controller.playObservable
            .debug { "play: $currentTrackPosition" }
            .assertSessionInitialized()
            .notifyPlayRequested()
            .assertMusicCanBePlayed()
            .observeOn(uiScheduler)
            .subscribe {
                val isBreakSong = currentTrack!!.hasBreak
                if (isBreakSong && isEndOfSongReached(activePlayer.currentPositionMs)) {
                    activePlayer.pause()
                } else {
                    activePlayer.play()
                }
            }

        // Pairs the first trimmed playback value with the first playable index, then decides
        // between restarting the track and stepping back.
        controller.previousObservable
            .assertSessionInitialized()
            .mapToFirstFrom(state.trimmedTrackPlayback)
            .withFirstValueFrom(utils.firstPlayablePosition { audioTracks })
            .debug { "previous ${it.first}:${it.second}" }
            .observeOn(uiScheduler)
            .subscribe { (currentPlayback, firstPlayableSongPosition) -> playPreviousSongOrSeekToStart(currentPlayback, firstPlayableSongPosition) }

        controller.playNextObservable
            .assertSessionInitialized()
            .observeOn(uiScheduler)
            .subscribe {
                // The position is set before the request, so repeat-once replays the same track
                // and the last track wraps to index 0.
                currentTrackPosition = nextTrackPositionToPrepare()
                log("playNext with position: $currentTrackPosition")
                prepareTrackAtPosition(
                    PositionAndDirection(
                        currentTrackPosition, PlaybackDirection.NEXT
                    )
                )
            }

        controller.pauseObservable
            .assertSessionInitialized()
            .debug { "pause: $currentTrackPosition" }
            .observeOn(uiScheduler)
            .subscribe {
                activePlayer.pause()
                nextPlayer?.pause()
            }

        controller.seekObservable
            .withFirstValueFrom(state.trimmedDurationObservable)
            .assertSessionInitialized()
            .observeOn(uiScheduler)
            .subscribe {
                // The controller value is scaled by the trimmed duration and offset by the trim
                // start. Example: 0.5 × 200000 + 10000 seeks to 110000 ms, and seek(0f) seeks to
                // the trim start.
                val newPlaybackMillis = (it.first * it.second).toLong() + currentTrack!!.trimStartMs
                activePlayer.seekTo(newPlaybackMillis)
            }

        // Takes an absolute millisecond position with no trim offset added.
        controller.seekToObservable
            .assertSessionInitialized()
            .observeOn(uiScheduler)
            .subscribe { newPosition -> activePlayer.seekTo(newPosition) }

        // Shuffle and repeat changes are not gated by the session, so options change even with no
        // media. The reactions to shuffle are gated in handleShuffleEvents.
        controller.shuffleObservable
            .observeOn(uiScheduler)
            .subscribe {
                log("toggle shuffle")
                options.toggleShuffle()
            }

        controller.repeatObservable
            .observeOn(uiScheduler)
            .subscribe { mode ->
                log("repeat mode=$mode")
                options.repeatMode = mode
            }
    }

    private fun handleShuffleEvents() {
        // Enabling shuffle reshuffles around the current track, resets the position to 0 and
        // preloads the next track. It is skipped under repeat-once because audioTracks ignores the
        // shuffled list then.
        options.shuffleEnabledObservable()
            .assertSessionInitialized()
            .filter { !options.isRepeatOnce }
            .subscribe {
                shuffledAudioTracks = shuffler.shuffle(playerMedia.nonNull!!.audioTracks, currentTrackPosition)
                currentTrackPosition = 0
                log("Shuffle indices=" + shuffleIndices())
                prepareNextTrack(nextTrackPositionToPrepare())
            }

        options.shuffleDisabledObservable()
            .assertSessionInitialized()
            .subscribe {
                // Shuffle is off now, so audioTracks returns media order and the current track's
                // index there becomes the position. indexOf gives -1 if the track is absent.
                currentTrackPosition = audioTracks.indexOf(currentTrack)
                prepareNextTrack(nextTrackPositionToPrepare())
            }
    }

    private fun handlePlayerError() {
        playersManager.playerEvents.errorObservable
            .subscribe { error ->
                state.setLoading(false)
                // A parser failure, found either as the direct cause or as the cause's cause,
                // deletes the stored files for that music id.
                if (error is PlayerException && error.cause != null) {
                    if (error.cause is ParserException || error.cause?.cause is ParserException) {
                        error.musicId?.let { musicFilesManager.removeMusicFiles(it) }
                    }
                }
            }
    }

    private fun hasPlaylistFinished(): Boolean {
        // Example with 10 tracks and repeat off: current 9 counts as finished, and so does current
        // 4 with next 2, since the next position has wrapped below the current one.
        return options.isRepeatOff && (currentTrackPosition == audioTracks.size - 1 || nextTrackPosition < currentTrackPosition)
    }

    private fun playPreviousSongOrSeekToStart(
        playback: Long,
        firstPlayableSongPosition: Int
    ) {
        // Restarts the current track if more than 5 s have played or nothing playable comes
        // earlier. Example: 3000 ms at position 4 with first playable 0 steps back to 3 with
        // PREVIOUS.
        if (playback > 5000f || currentTrackPosition <= firstPlayableSongPosition) {
            controller.seek(0f)
        } else {
            currentTrackPosition = previousTrackPositionToPrepare()
            prepareTrackAtPosition(PositionAndDirection(currentTrackPosition, PlaybackDirection.PREVIOUS))
        }
    }

    private fun shuffleIndices(): List<Int> {
        // Maps the shuffled order back to media-order indices for logging.
        return shuffledAudioTracks.map { playerMedia.nonNull!!.audioTracks.indexOf(it) }
    }

    private fun nextTrackPositionToPrepare(): Int {
        // Example with 10 tracks: current 9 gives 0. Under repeat-once it stays 9.
        return if (options.isRepeatOnce) currentTrackPosition
        else (currentTrackPosition + 1) % audioTracks.size
    }

    private fun previousTrackPositionToPrepare(): Int {
        // Clamps at 0 and does not wrap.
        return if (options.isRepeatOnce) currentTrackPosition
        else (max(0, currentTrackPosition - 1))
    }

    private val currentTrack: AudioTrack? get() = playersManager.activePlayer?.audioTrack
    private val nextTrack: AudioTrack? get() = playersManager.nextPlayer?.audioTrack
    /**
     * Throws if there is no active player. Callers are gated by the session check or check for
     * null first.
     */
    private val activePlayer: Player get() = playersManager.activePlayer!!
    private val nextPlayer: Player? get() = playersManager.nextPlayer
    /**
     * Repeat-once takes precedence over shuffle: media order is used even while shuffle is
     * enabled.
     */
    internal val audioTracks: List<AudioTrack> get() =
        if (options.shuffleEnabled && !options.isRepeatOnce) {
            shuffledAudioTracks
        } else {
            playerMedia.nonNull!!.audioTracks
        }
    /**
     * With no media the value is 0, which makes canCrossfade false.
     */
    val crossfadeDurationMs: Long get() = playerMedia.get()?.crossfadeMs ?: 0L
    val mediaAudioTracks: List<AudioTrack>? get() = playerMedia.get()?.audioTracks

    @Synchronized private fun setPlayerMedia(playerMedia: PlayerMedia?) {
        this.playerMedia.set(playerMedia)
        log("New PlayerMedia set. $playerMedia")
    }

    private fun <T> Observable<T>.notifyPlayRequested(): Observable<T> =
        this.doOnNext { playRequested.onNext(Any()) }

    fun bindData(playerMedia: PlayerMedia) {
        bindPlayerMedia.onNext(playerMedia)
    }

    /**
     * Changes the playlist without rebinding, so the playing track can continue. An empty list
     * clears everything.
     */
    fun updatePlayerMedia(newPlayerMedia: PlayerMedia) {
        if (newPlayerMedia.audioTracks.isEmpty()) {
            clear()
        } else {
            setPlayerMedia(newPlayerMedia)
            updatePlayerStateWithUpdatedMedia(newPlayerMedia)
        }
    }

    private fun updatePlayerStateWithUpdatedMedia(newPlayerMedia: PlayerMedia) {
        // With no track loaded, only the position is reset, and the next bind or request prepares
        // playback.
        if (currentTrack == null) {
            currentTrackPosition = 0
            return
        }

        val newTracksCount = newPlayerMedia.audioTracks.size

        // Find position of the currently played song in media. If song was already deleted found position will be -1
        val currentSongNewId = newPlayerMedia.audioTracks.map { it.id }.indexOfFirst { it == currentTrack!!.id }

        // Current song will be recalculated because of deleting played song or other from playlist
        val currentSongWasDeleted = currentSongNewId == -1
        // A deleted current track keeps its index modulo the new size. Example: position 7 with 5
        // remaining tracks becomes 2. The empty case never reaches here because updatePlayerMedia
        // clears it first.
        currentTrackPosition =
                if (currentSongWasDeleted) { currentTrackPosition % newTracksCount }
                else { currentSongNewId }

        // The list is reshuffled even while shuffle is off, so it is ready if shuffle is turned on
        // later. The position moves to 0 only when the shuffled list is the one in use.
        shuffledAudioTracks = shuffler.shuffle(newPlayerMedia.audioTracks, currentTrackPosition)
        if (options.shuffleEnabled && !options.isRepeatOnce) { currentTrackPosition = 0 }
        nextTrackPosition = nextTrackPositionToPrepare()

        // Prepare current track if was deleted or prepare next only
        if (currentSongWasDeleted) {
            prepareTrackAtPosition(PositionAndDirection(currentTrackPosition, PlaybackDirection.NEXT))
        } else {
            playersManager.updateCurrentTrack(newPlayerMedia.audioTracks[currentSongNewId])
            prepareNextTrack(nextTrackPosition)
        }

        log(
            "Player data changed. WasCurrentTrackDeleted: $currentSongWasDeleted" +
                    "\n "
        )
        log("New positions: currentPosition: $currentTrackPosition nextPosition: $nextTrackPosition")
        log("Shuffle indices=" + shuffleIndices() + "\n")
    }

    /**
     * All three must hold for gated streams and public volume calls to act.
     */
    private fun isSessionInitialized(): Boolean =
        playerMedia.isNotNull() &&
                currentTrack != null &&
                playersManager.activePlayer != null

    private fun <T>Observable<T>.assertSessionInitialized(): Observable<T> =
        this.filter { isSessionInitialized() }

    private fun <T>Observable<T>.assertMusicCanBePlayed(): Observable<T>
            = this.passIfTrue(canPlayMusic)

    /**
     * Pauses, then waits breakSeconds. If the track changes first, the wait ends early through
     * takeUntil.
     */
    private fun waitBreakTime(): Observable<Any> {
        controller.pause()
        val breakSeconds = currentTrack?.breakSeconds ?: 0
        log("waiting break time: $breakSeconds seconds")
        return utils
            .waitBreakTime(breakSeconds, computationScheduler)
            .debug { "break finished for time: $breakSeconds" }
            .takeUntil(playersManager.playerEvents.trackChangedObservable)
    }

    private fun makeGainCrossfade(): Observable<Any> {
        // The swap happens first, so positions already refer to the incoming track. Any new
        // prepareTrackAtPosition request stops the crossfade.
        swapPlayersForCrossfade()
        return CrossfadeHelper(logger)
            .crossfadeObservable(nextPlayer, activePlayer, crossfadeDurationMs, computationScheduler, uiScheduler)
            .takeUntil(prepareTrackAtPosition)
    }

    private fun swapPlayersForCrossfade() {
        if (audioTracks.isEmpty()) { return }
        playersManager.swapPlayersForCrossfade()
        currentTrackPosition = nextTrackPosition
        // Throws IllegalStateException if no next position was known when the swap ran.
        check(currentTrackPosition != NO_POSITION)
        nextTrackPosition = NO_POSITION
        log("swapPlayersForCrossfade called, currentPosition =$currentTrackPosition")
    }

    /**
     * Example: duration 200000 ms, crossfade 5000 ms and no trim end give an end at 195000 ms.
     * With trimEndMs 150000 the end is 145000 ms. A cast player without crossfade ends at 199000
     * ms.
     */
    private fun isEndOfSongReached(currentPlaybackMs: Long): Boolean {
        val canCrossfade = canCrossfade()
        val crossfadeMs = crossfadeDurationMs
        val playerDurationMs = activePlayer.durationMs
        var endOfPlaybackMs = playerDurationMs
        if (activePlayer is MyCastPlayer) {
            endOfPlaybackMs -= CHROMECAST_DURATION_WORKAROUND_MS
        }
        return currentTrack?.let { track ->
            playerDurationMs > 0 && (
                (!canCrossfade && track.trimEndMs > 0 && currentPlaybackMs >= track.trimEndMs) ||
                (!canCrossfade && currentPlaybackMs >= endOfPlaybackMs) ||
                (canCrossfade && track.trimEndMs > 0 && currentPlaybackMs >= track.trimEndMs - crossfadeMs) ||
                (canCrossfade && currentPlaybackMs >= playerDurationMs - crossfadeMs)
            )
        } ?: false
    }

    private fun prepareTrackAtPosition(
        positionWithDirection: PositionAndDirection
    ) {
        log("prepareTrackAtPosition: $positionWithDirection")
        prepareTrackAtPosition.onNext(positionWithDirection)
    }

    private fun prepareNextTrack(position: Int) {
        prepareNextTrack.onNext(PositionAndDirection(position, PlaybackDirection.NEXT))
    }

    private fun canCrossfade(): Boolean {
        val crossfadeDuration = crossfadeDurationMs
        // Example with a 5000 ms crossfade: the current track needs at least 5000 ms trimmed and
        // the next at least 10000 ms, and the next position must be higher. Wrapping from the last
        // track to the first therefore never crossfades.
        return crossfadeDuration > 0 && !options.isRepeatOnce && currentTrack?.let { currentTrack ->
            !currentTrack.hasBreak && activePlayer.type != PlayerType.CHROMECAST &&
                    currentTrack.trimmedDurationMs >= crossfadeDuration &&
                    (nextTrackPosition != -1 && nextTrackPosition > currentTrackPosition) &&
                    nextTrack?.let { nextTrack ->
                        nextTrack.trimmedDurationMs >= 2 * crossfadeDuration
                    } ?: false
        } ?: false
    }

    private fun createError(throwable: Throwable, isUnrecoverableError: Boolean): PlayerException =
        PlayerException.simpleException(throwable, audioTracks[currentTrackPosition].id, audioTracks[currentTrackPosition].musicMeta.id, isUnrecoverableError)

    internal fun clear() {
        // Resets both positions, drops the shuffled list and nulls the media, which makes
        // isSessionInitialized false.
        playersManager.clear()
        controller.pause()
        currentTrackPosition = 0
        nextTrackPosition = NO_POSITION
        shuffledAudioTracks = emptyList()
        setPlayerMedia(null)
    }

    fun updateCurrentSongInSingleSongSession(audioTrack: AudioTrack) {
        if (!isSessionInitialized()) { return }
        // Throws unless the same track is loaded alone. The media is then replaced by a one-track
        // list, and the player keeps its state.
        check(audioTrack.id == currentTrack!!.id)
        check(audioTracks.size == 1)
        setPlayerMedia(PlayerMedia(listOf(audioTrack), audioTrack.id))
        playersManager.updateCurrentTrack(audioTrack)
        log("updateCurrentSong with track: ${audioTrack.musicMeta}")
    }

    fun duckVolume() {
        // Lowers the active player to 20% volume.
        if (isSessionInitialized()) { activePlayer.setPlayerVolume(DUCK_AUDIO_VOLUME) }
    }

    fun unDuckVolume() {
        if (isSessionInitialized()) {
            // Restores the track's own volume, or full volume (1.0) if none is set.
            activePlayer.setPlayerVolume(currentTrack?.volume ?: 1.0f)
        }
    }

    private fun <T>Observable<T>.debug(messageFunc: (T) -> String): Observable<T>
            = this.doOnNext { log(messageFunc.invoke(it)) }

    fun playTrack(trackId: String) {
        // Looks the id up in media order and sends AT_POSITION, which turns off shuffle and
        // repeat-once while preparing.
        val trackPosition = playerMedia.nonNull!!.audioTracks.getTrackPosition(trackId)
        prepareTrackAtPosition(PositionAndDirection(trackPosition, PlaybackDirection.AT_POSITION))
    }

    fun stop() {
        // Unlike clear(), stop() also resets shuffle and repeat options before stopping whichever
        // players remain.
        clear()
        options.clear()
        playersManager.activePlayer?.stop()
        nextPlayer?.stop()
        log("stop: $currentTrackPosition")
    }

    /**
     * Every message goes out under the AudioPlayer tag.
     */
    fun log(message: String?) {
        logger.log(TAG, message)
    }
}

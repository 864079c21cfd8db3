/*
 * Derives playback state for observers from the player manager's events: loading and playing
 * flags, load errors, the current track, its trimmed duration, progress within the track and
 * progress across the playlist. Calls to setLoading, setError and onSessionStopped push into
 * private subjects that are merged with the manager's events. Most derived streams end in
 * replay(1).refCount(), so a new subscriber gets the last value while another subscription is
 * active. The progress math reads currentTrack directly and uses !! on it, so it throws if no
 * active player or track is present when a playback event arrives.
 */
package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.audio.PlayersManager
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.PlayerMedia
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapTo
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.qualarel.zumba.extensions.withLatestValueFrom

import rx.Observable
import rx.observables.ConnectableObservable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class PlayerState(private val playersManager: PlayersManager,
                  val playerMedia: Observable<PlayerMedia>,
                  val options: PlayerOptions) {

    val playerEvents = playersManager.playerEvents
    private val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val songLoadError: PublishSubject<Throwable> = PublishSubject.create()
    private val sessionStopped: PublishSubject<Unit> = PublishSubject.create()

    /**
     * distinctUntilChanged filters only the values from setLoading; the false values from
     * trackReady bypass it, so false can repeat.
     */
    private val isLoadingObservable: Observable<Boolean> = this.isLoading.distinctUntilChanged()
            .mergeWith(playerEvents.trackReadyObservable.mapToFalse())


    /**
     * A single setError call reaches both this stream and nextSongLoadErrorObservable.
     */
    val songLoadErrorObservable = this.songLoadError
            .mergeWith(playersManager.playerEvents.errorObservable)

    val nextSongLoadErrorObservable = this.songLoadError
            .mergeWith(playersManager.playerEvents.nextTrackErrorObservable)

    /**
     * switchMap drops the previous player's track stream whenever the active player changes.
     */
    val currentTrackObservable = playersManager.activePlayerObservable
            .switchMap { audioPlayer ->
                audioPlayer.audioTrackObservable
            }!!

    /**
     * refreshWhen re-runs this mapping on trackReady, so the player's duration is read again at
     * that point.
     */
    val trimmedDurationObservable = currentTrackObservable
            .refreshWhen(playerEvents.trackReadyObservable)
            .map { track ->
                val playerDuration = playersManager.activePlayer?.durationMs ?: 0L
                val audioTrackDuration = track?.musicMeta?.durationMs ?: 0L
                // A positive player duration wins over the metadata duration. For example,
                // trimStart 5000, trimEnd 0 and player duration 200000 give 195000; trimEnd 60000
                // gives 55000 instead.
                val trackDuration = if (playerDuration > 0) playerDuration else audioTrackDuration

                if (track != null) {
                    if (track.trimEndMs > 0) {
                        track.trimEndMs - track.trimStartMs
                    } else {
                        trackDuration - track.trimStartMs
                    }
                } else 0L
            }
            .replay(1)
            .refCount()!!

    val trimmedTrackProgress = playerEvents.currentTrackPlaybackObservable
            .withLatestValueFrom(trimmedDurationObservable)
            .map { (currentPlayback, trimmedDurationsMs) ->
                when (currentPlayback) {
                    // Without this case, a playback of 0 would map to trimStartMs over the
                    // duration. The filter below drops values at or past 1, including Infinity or
                    // NaN from a zero duration.
                    0L -> 0f
                    else -> playbackProgressWithTrims(currentPlayback, trimmedDurationsMs)
                }
            }
            .filter { playbackProgress -> (playbackProgress < 1f) }
            .replay(1)
            .refCount()!!

    val trimmedTrackPlayback = playerEvents.currentTrackPlaybackObservable
            .map { trimmedPlayback(it) }
            .replay(1)
            .refCount()!!

    // Progress over accessible tracks only: finished tracks plus the fraction of the current one
    val playlistProgressObservable = trimmedTrackProgress
            .withFirstValueFrom(playerMedia.filterNonNull())
            .map {
                // Example: four tracks, three of them accessible, current track at index 2 with
                // one accessible track before it, and track progress 0.5 give 1/3*0.5 + 1/3 = 0.5.
                // If currentTrack is not in the list, indexOf returns -1 and no earlier tracks are
                // counted.
                val (trackProgress, playerMedia) = it
                val playlist = playerMedia.audioTracks
                val currentTrackPosition = playlist.indexOf(currentTrack)
                val accessibleTracksCount = playlist.count { it.isAccessible }.toFloat()
                val accessibleTracksBeforeCurrent = playlist.filterIndexed { index, audioTrack -> audioTrack.isAccessible && index < currentTrackPosition }.size.toFloat()

                (1 / accessibleTracksCount * trackProgress + accessibleTracksBeforeCurrent / accessibleTracksCount)
            }
            .mergeWith(sessionStopped.mapTo(0f))
            .filter { play -> (play < 1f) }
            .replay(1)
            .refCount()!!

    private val isPlayingObservable: ConnectableObservable<Boolean>

    /**
     * Connecting here starts tracking play and pause events at construction, beginning from false,
     * so later subscribers get the latest state.
     */
    init {
        val isPlayingTurnOn: Observable<Boolean> = playerEvents.trackPlayingObservable.mapToTrue()
        val isPlayingTurnOff: Observable<Boolean> = playerEvents.trackPausedObservable.mapToFalse()

        isPlayingObservable = isPlayingTurnOn.mergeWith(isPlayingTurnOff)
                .startWith(false)
                .replay(1)

        isPlayingObservable.connect()
    }

    fun isLoadingObservable(): Observable<Boolean> {
        return isLoadingObservable
    }

    fun isPlayingObservable(): ConnectableObservable<Boolean> {
        return isPlayingObservable
    }

    val currentTrack: AudioTrack?
        get() = playersManager.activePlayer?.audioTrack

    val nextTrack: AudioTrack?
        get() = playersManager.nextPlayer?.audioTrack

    /**
     * Throws if there is no active player.
     */
    val isPlaying: Boolean
        get() = playersManager.activePlayer!!.isPlaying

    private fun playbackProgressWithTrims(currentPlayback: Long, trimmedDurationsMs: Long): Float {
        return trimmedPlayback(currentPlayback).toFloat() / trimmedDurationsMs
    }

    private fun trimmedPlayback(currentPlayback: Long): Long {
        val currentTrack = currentTrack!!
        // abs treats a position before trimStartMs as a positive distance.
        return Math.abs(currentPlayback - currentTrack.trimStartMs)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading.onNext(isLoading)
    }

    fun setError(throwable: Throwable) {
        songLoadError.onNext(throwable)
    }

    fun onSessionStopped() {
        sessionStopped.onNext(Unit)
    }

}

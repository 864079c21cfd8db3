/*
 * Chooses which track to play from the network state and each track's availability. Both lookup
 * methods read the offline flag once with take(1) and then search the list. The positional search
 * walks the whole list circularly from a start index, forward or backward, and returns the first
 * playable index. The result is wrapped in ResponseOrError, and the search returns -1 when nothing
 * qualifies. waitBreakTime gives a timed pause on a caller-chosen scheduler.
 */
package qualarel.com.zumbacommons.audio.utils

import qualarel.com.zumbacommons.audio.PlaybackDirection
import qualarel.com.zumbacommons.audio.PositionAndDirection
import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility
import qualarel.com.zumbacommons.audio.interfaces.NetworkStatus
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.extensions.firstOrDefault
import com.qualarel.rx.ResponseOrError
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

class PlayerUtils(private val networkStatus: NetworkStatus,
                  private val musicAccessibility: MusicAccessibility,
                  private val logger: Logger) {

    /**
     * When no track qualifies, including an empty list, this emits a single error-carrying
     * ResponseOrError rather than an Observable error. Otherwise it logs and emits the found
     * index.
     */
    fun findFirstPlayablePositionObservable(positionAndDirection: PositionAndDirection,
                                            audioTracks: List<AudioTrack>): Observable<ResponseOrError<Int>> {
        return networkStatus.isOfflineObservable()
                .take(1)
                .switchMap { isOfflineMode ->
                    val firstPlayableIndex = firstPlayablePosition(audioTracks, positionAndDirection, isOfflineMode)
                    if (firstPlayableIndex == -1) {
                        Observable.just(ResponseOrError.fromError(Throwable("Offline mode, no songs available")))
                    } else {
                        logger.log("AudioPlayer", "Ready for prepare song at position: $firstPlayableIndex")
                        return@switchMap Observable.just(ResponseOrError.fromData(firstPlayableIndex))
                    }
                }
    }

    /**
     * The supplier is invoked once for the index range and again for each checked index, so it
     * should return the same list each time. It emits -1 when no track qualifies.
     */
    fun firstPlayablePosition(audioTracks: () -> List<AudioTrack>): Observable<Int> {
        return networkStatus.isOfflineObservable()
                .take(1)
                .map { isOfflineMode -> audioTracks().indices.firstOrDefault(-1) { isTrackPlayable(isOfflineMode, audioTracks()[it]) }
                }
    }

    /**
     * Emits one item after breakTime seconds on the given scheduler, which lets tests drive the
     * delay.
     */
    fun waitBreakTime(breakTime: Int, scheduler: Scheduler): Observable<Any> = Observable.just(Any()).delay(breakTime.toLong(), TimeUnit.SECONDS, scheduler)

    private fun firstPlayablePosition(audioTracks: List<AudioTrack>,
                                      positionAndDirection: PositionAndDirection,
                                      isOfflineMode: Boolean): Int {
        // AT_POSITION and NEXT both step forward starting at the given position itself, because
        // the first offset is 0.
        val whereDirection = when (positionAndDirection.playbackDirection) {
            PlaybackDirection.AT_POSITION -> {
                1
            }
            PlaybackDirection.NEXT -> {
                1
            }
            PlaybackDirection.PREVIOUS -> {
                -1
            }
        }
        val listSize = audioTracks.size
        val positions = (0 until listSize)
                .map {
                    // Kotlin's % keeps the dividend's sign, so stepping backward can go negative
                    // and is wrapped below. For example, at position 1 with PREVIOUS in a list of
                    // 4, the order is 1, 0, 3, 2.
                    var nextIndex = (positionAndDirection.position + it * whereDirection) % (listSize)
                    if (nextIndex < 0) {
                        nextIndex += listSize
                    }
                    return@map nextIndex
                }

        // Every index is visited exactly once, so the search ends after at most listSize checks.
        return positions.firstOrNull{ isTrackPlayable(isOfflineMode, audioTracks[it])} ?: -1
    }
    /**
     * Online, a track only has to be accessible. Offline, it must also be available offline.
     */
    internal fun isTrackPlayable(isOfflineMode: Boolean, track: AudioTrack): Boolean {
        return (!isOfflineMode
                || musicAccessibility.isAvailableOffline(track.musicMeta)) && track.isAccessible
    }
}

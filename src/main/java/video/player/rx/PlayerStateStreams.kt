/*
 * Builds one stream per player event kind by switch-mapping the manager's state stream through a
 * PlayerStateMapper selector. When the state stream emits a new value, each stream drops the
 * stream selected from the previous value and follows the new one. Subscribers therefore keep a
 * single subscription across new state values. All the streams are built once, at construction.
 */
package video.player.rx

import playback.PlayerStateMapper
import app.factory2.VideoPlayersManager
import rx.Observable

/**
 * Exposes reactive streams derived from [VideoPlayersManager.stateObservable] (the current player).
 */
class PlayerStateStreams(
    val playersManager: VideoPlayersManager
) {

    /**
     * The mappers differ only in their integer argument, so swapping two numbers swaps what two
     * streams carry.
     */
    val playingStream: Observable<Any?> = switchMapState(PlayerStateMapper(15))

    val bufferingStream: Observable<Any?> = switchMapState(PlayerStateMapper(18))

    val errorStream: Observable<Any?> = switchMapState(PlayerStateMapper(19))

    val completedStream: Observable<Any?> = switchMapState(PlayerStateMapper(20))

    val seekStream: Observable<Any?> = switchMapState(PlayerStateMapper(21))

    val volumeStream: Observable<Any?> = switchMapState(PlayerStateMapper(22))

    val muteStream: Observable<Any?> = switchMapState(PlayerStateMapper(23))

    val castStream: Observable<Any?> = switchMapState(PlayerStateMapper(24))

    val qualityStream: Observable<Any?> = switchMapState(PlayerStateMapper(25))

    val readyStream: Observable<Any?> = switchMapState(PlayerStateMapper(16))

    val stoppedStream: Observable<Any?> = switchMapState(PlayerStateMapper(17))

    /**
     * Switches to the stream that [function] selects from each value of
     * [VideoPlayersManager.stateObservable].
     */
    fun switchMapState(function: Function1<*, *>): Observable<Any?> =
        playersManager.stateObservable.switchMap { (function as (Any?) -> Any?)(it) as Observable<Any?> }
}

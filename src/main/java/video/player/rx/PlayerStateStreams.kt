package video.player.rx

import Ak.l
import playback.PlayerStateMapper
import playback.PlayersManager

/**
 * Exposes reactive streams derived from [PlayersManager.players].
 */
class PlayerStateStreams(
    val playersManager: PlayersManager
) {

    /**
     * Only the PlayerStateMapper number differs between these streams.
     */
    val playingStream: l<Any?> = switchMapState(PlayerStateMapper(15))

    val bufferingStream: l<Any?> = switchMapState(PlayerStateMapper(18))

    val errorStream: l<Any?> = switchMapState(PlayerStateMapper(19))

    val completedStream: l<Any?> = switchMapState(PlayerStateMapper(20))

    val seekStream: l<Any?> = switchMapState(PlayerStateMapper(21))

    val volumeStream: l<Any?> = switchMapState(PlayerStateMapper(22))

    val muteStream: l<Any?> = switchMapState(PlayerStateMapper(23))

    val castStream: l<Any?> = switchMapState(PlayerStateMapper(24))

    val qualityStream: l<Any?> = switchMapState(PlayerStateMapper(25))

    val readyStream: l<Any?> = switchMapState(PlayerStateMapper(16))

    val stoppedStream: l<Any?> = switchMapState(PlayerStateMapper(17))

    /**
     * Switches to the stream that [function] selects from each value of
     * [PlayersManager.players].
     */
    fun switchMapState(function: Function1<*, *>): l<Any?> =
        playersManager.players.x(SwitchMapFunction(0, function))
}

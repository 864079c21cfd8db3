/*
 * Handles a playback event for an AudioPlayer by kind and always returns Unit. Kind 0 moves on
 * from the player's reported position with reason NEXT. Other kinds take a Pair of a play-next
 * flag and a session id, which decides what follows.
 */
package app.player2

// Nothing in the tree constructs or names PlaybackEventHandler: the whole file stays out of the build, verbatim.

import qualarel.com.zumbacommons.audio.players.RepeatMode

class PlaybackEventHandler(
    private val controller: AudioPlayer,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                controller.currentPosition = controller.getPosition()
                controller.log("playNext with position: ${controller.currentPosition}")

                // The session id is read, and must be non-null, even when the debug helper is off.
                val sessionId = controller.sessionIdHolder.value!!
                val position = controller.currentPosition
                val debugHelper = controller.repeatIssueDebugHelper
                if (debugHelper.enabled) {
                    debugHelper.logger.debug("current track position: $position | sessionId: $sessionId")
                }
                controller.changeTrack(
                    PositionAndDirection(
                        controller.currentPosition,
                        PlaybackChangeReason.NEXT,
                    )
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val (playNext, sessionId) = value as Pair<Boolean, String>
                // A true flag always takes the media-change path. Otherwise, with repeat off and 5
                // tracks, a currentPosition of 4 fires trackEvents instead of skipping. So does a
                // nextPosition below currentPosition, such as 0 after 3.
                if (playNext) {
                    controller.onPlayerMediaChanged(controller.getPosition())
                } else if (controller.options.getRepeatMode(sessionId) == RepeatMode.OFF &&
                    (controller.currentPosition == controller.audioTracks.size - 1 || controller.nextPosition < controller.currentPosition)
                ) {
                    controller.trackEvents.call(Unit)
                } else {
                    controller.player.skipToNext()
                }
            }
        }
        return Unit
    }
}

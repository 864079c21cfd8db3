/*
 * Receives the event values that PlayerOptionsController subscribes it to and acts by index. Index
 * 0 toggles a prefixed session's shuffle, 1 sets the shared repeat mode, and any other index sets
 * a session's repeat mode from a pair of repeat mode and session id.
 */
package app.injection

import rx.adapter.ObservableVariable
import qualarel.com.zumbacommons.audio.players.RepeatMode

class PlayerOptionsHandler(
    val controller: PlayerOptionsController,
    val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val sessionId = arg as String

                with(controller) {
                    logger.debug(PlayerOptionsController.TAG, "toggle shuffle for session=$sessionId")
                    if (sessionId.startsWith(PlayerOptionsController.PLAYLIST_PREFIX) ||
                        sessionId.startsWith(PlayerOptionsController.CATEGORY_PREFIX)
                    ) {
                        val shuffle = shuffleBySession.getUnchecked(sessionId) as ObservableVariable<Boolean>
                        // Flips the stored value, so false becomes true; a null value stays
                        // unchanged, and unprefixed sessions are only logged.
                        shuffle.value?.let {
                            shuffle.set(!it)
                        }
                    }
                }
            }

            1 -> {
                val repeatMode = arg as RepeatMode

                with(controller) {
                    logger.debug(PlayerOptionsController.TAG, "all scope repeat mode=$repeatMode")
                    repeatModeStore.set(repeatMode)
                }
            }

            else -> {
                // The cast expects a Pair ordered as RepeatMode then session id; setRepeatMode
                // ignores ids without a prefix.
                val (repeatMode, sessionId) = arg as Pair<RepeatMode, String>

                with(controller) {
                    logger.debug(
                        PlayerOptionsController.TAG,
                        "playlist or category scope repeat mode=$repeatMode, for session=$sessionId"
                    )
                    setRepeatMode(repeatMode, sessionId)
                }
            }
        }
    }
}

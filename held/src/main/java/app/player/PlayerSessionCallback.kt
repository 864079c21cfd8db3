package app.player

import logging.DebugLog

/**
 * Side effects of the player session controller's streams, chosen by kind: 1 is handed the
 * session's subscriptions once they are rebuilt for a new session id; 0, 3 and 4 see what the
 * session update, session-by-id and current-session observers emit.
 */
class PlayerSessionCallback(val owner: PlayerSessionController, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> DebugLog.debug(TAG, "session subscriptions rebuilt for ${owner.audioSessionManager}")
            0 -> DebugLog.debug(TAG, "session playing: $value")
            3 -> DebugLog.debug(TAG, "session track: $value")
            else -> DebugLog.debug(TAG, "current session track: $value")
        }
    }

    companion object {
        const val TAG = "PlayerSessionController"
    }
}

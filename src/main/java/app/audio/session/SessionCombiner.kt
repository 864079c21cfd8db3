package app.audio.session

import rx.functions.Func2

/**
 * Pairs a session action with the session id current when it arrives; the session's action
 * handler compares the two to tell an action for the running session from a new one.
 */
class SessionCombiner : Func2<SessionAction, String, Pair<SessionAction, String>> {
    override fun call(action: SessionAction, sessionId: String): Pair<SessionAction, String> =
        action to sessionId
}

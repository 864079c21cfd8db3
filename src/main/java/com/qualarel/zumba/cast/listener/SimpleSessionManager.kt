/*
 * Implements every CastSession callback of SessionManagerListener as an empty body. Because the
 * class is open and holds no state, a subclass overrides just the callbacks it handles, and all
 * others, such as onSessionEnded or onSessionSuspended, do nothing.
 */
package com.qualarel.zumba.cast.listener

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

open class SimpleSessionManager : SessionManagerListener<CastSession> {
    override fun onSessionEnded(castSession: CastSession, error: Int) {}
    override fun onSessionEnding(castSession: CastSession) {}
    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {}
    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {}
    override fun onSessionResuming(castSession: CastSession, sessionId: String) {}
    override fun onSessionStarted(castSession: CastSession, sessionId: String) {}
    override fun onSessionStartFailed(castSession: CastSession, error: Int) {}
    override fun onSessionStarting(castSession: CastSession) {}
    override fun onSessionSuspended(castSession: CastSession, reason: Int) {}
}

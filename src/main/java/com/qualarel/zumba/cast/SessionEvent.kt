/*
 * Sealed set of cast session events emitted by the session observable, each carrying its session;
 * failures add the SDK error code and suspension adds the suspend reason.
 */
package com.qualarel.zumba.cast

import com.google.android.gms.cast.framework.CastSession

sealed class SessionEvent(val session: CastSession) {
    class SessionStarted(session: CastSession) : SessionEvent(session)
    class SessionResumed(session: CastSession) : SessionEvent(session)
    class SessionEnding(session: CastSession) : SessionEvent(session)
    class SessionStartFailed(session: CastSession, val errorCode: Int) : SessionEvent(session)
    class SessionResumeFailed(session: CastSession, val errorCode: Int) :SessionEvent(session)
    class SessionSuspended(session: CastSession, val reason: Int) : SessionEvent(session)
}

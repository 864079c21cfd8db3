/*
 * Wraps Google Cast callbacks as RxJava 1 observables: one reports whether any cast device is
 * reachable, the other reports session lifecycle events. Each observable registers its listener
 * when it is subscribed to and emits on every callback. The session observable removes its
 * listener on unsubscribe. A null CastContext or SessionManager gives an observable that registers
 * nothing.
 */
package com.qualarel.zumba.cast

import com.qualarel.zumba.cast.listener.SimpleSessionManager
import com.qualarel.zumba.extensions.log
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManager
import rx.Emitter
import rx.Observable

/**
 * Holds an optional CastContext; when it is null, the device observable emits only its initial
 * false.
 */
class GoogleCastRx(val castContext: CastContext?) {

    /**
     * Returns true if any chromecast device is available
     * @return an observable for this info
     */
    fun isAnyCastDeviceAvailable(): Observable<Boolean> {
        return Observable.create<Boolean>({ emitter ->
            emitter.onNext(false)
            castContext?.addCastStateListener { state ->
                log("GoogleCast", "state: ${CastState.toString(state)}")
                // Any state other than NO_DEVICES_AVAILABLE counts as available, so NOT_CONNECTED,
                // CONNECTING and CONNECTED all emit true.
                emitter.onNext(state != CastState.NO_DEVICES_AVAILABLE)
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * Get and listen for events from android GoogleCast api
     * @return an observable with SessionEvent fired whenever a new event from googleCast' sdk is received
     */
    fun sessionEventObservable(sessionManager: SessionManager?): Observable<SessionEvent> {
        return Observable.create<SessionEvent>({ emitter ->
            val listener = object : SimpleSessionManager() {

                override fun onSessionStarted(castSession: CastSession, sessionId: String) {
                    super.onSessionStarted(castSession, sessionId)
                    log("GoogleCast", "onSessionStarted : $sessionId")
                    emitter.run { onNext(SessionEvent.SessionStarted(castSession)) }
                }

                override fun onSessionResumed(castSession: CastSession, b: Boolean) {
                    super.onSessionResumed(castSession, b)
                    log("GoogleCast", "onSessionResumed: ${castSession.sessionId}")
                    emitter.run { onNext(SessionEvent.SessionResumed(castSession)) }
                }

                override fun onSessionEnding(castSession: CastSession) {
                    super.onSessionEnding(castSession)
                    log("GoogleCast", "onSessionEnding ${castSession.sessionId}")
                    emitter.run { onNext(SessionEvent.SessionEnding(castSession)) }
                }


                override fun onSessionStartFailed(castSession: CastSession, error: Int) {
                    super.onSessionStartFailed(castSession, error)
                    log("GoogleCast", "onSessionStartFailed with error: ${CastStatusCodes.getStatusCodeString(error)}")
                    emitter.run { onNext(SessionEvent.SessionStartFailed(castSession, error)) }
                }

                override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
                    super.onSessionResumeFailed(castSession, error)
                    log("GoogleCast", "onSessionResumeFailed with error: ${CastStatusCodes.getStatusCodeString(error)}")
                    emitter.run { onNext(SessionEvent.SessionResumeFailed(castSession, error)) }
                }

                override fun onSessionSuspended(castSession: CastSession, reason: Int) {
                    super.onSessionSuspended(castSession, reason)
                    log("GoogleCast", "onSessionSuspended, session id: ${castSession.sessionId}, reason: $reason")
                    emitter.run { onNext(SessionEvent.SessionSuspended(castSession, reason)) }
                }
            }
            // A listener is registered for CastSession only, once per subscription, so each
            // subscriber gets its own listener.
            sessionManager?.addSessionManagerListener(listener, CastSession::class.java)
            // Unsubscribing removes this subscription's listener, so the session manager stops
            // calling into a finished emitter.
            emitter.setCancellation { sessionManager?.removeSessionManagerListener(listener, CastSession::class.java) }
        }, Emitter.BackpressureMode.LATEST)
    }
}

package com.qualarel.zumba.cast

import android.content.Context
import cast.session.CastSessionRepository
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastContext
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.showLongToast
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable

/**
 * Tells the user when a cast session fails to start or to resume; the media service subscribes
 * to [sessionEvents] for as long as it runs.
 */
class CastErrorHandler(
    private val context: Context,
    val castSessionRepository: CastSessionRepository
) {
    /** Without a cast context (no Play services) no event is ever emitted. */
    private val castContext: CastContext? = try {
        CastContext.getSharedInstance(context)
    } catch (e: Exception) {
        null
    }

    /** The cast framework's session events. */
    val sessionEvents: Observable<SessionEvent> =
        GoogleCastRx(castContext).sessionEventObservable(castContext?.sessionManager).toV3Observable()

    fun isError(event: SessionEvent): Boolean =
        event is SessionEvent.SessionStartFailed || event is SessionEvent.SessionResumeFailed

    /** Network and timeout failures of a start get their own message; every other failure the generic one. */
    fun messageFor(event: SessionEvent): Int =
        if (event is SessionEvent.SessionStartFailed &&
            (event.errorCode == CastStatusCodes.NETWORK_ERROR || event.errorCode == CastStatusCodes.TIMEOUT)
        ) {
            R.string.cast_network_error
        } else {
            R.string.problem_with_casting
        }

    fun showError(messageResId: Int) {
        log("CastErrorHandler", "cast session failed: ${context.getString(messageResId)}")
        context.showLongToast(messageResId)
    }
}

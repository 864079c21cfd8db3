package app.util

import androidx.media3.common.C
import androidx.media3.common.Tracks
import io.reactivex.rxjava3.core.Observable
import playback.listeners.PlayerEventsLogger

/** Stream helpers of the fragments. */
object FragmentUtils {

    /** Each tracks change of a player as the state it shows (PlayerEventsLogger.InternalState). */
    @JvmStatic
    fun asObservable(tracksEvents: Observable<Tracks>): Observable<PlayerEventsLogger.InternalState> =
        tracksEvents.map { PlayerEventsLogger.InternalState(it.isTypeSelected(C.TRACK_TYPE_VIDEO)) }
}

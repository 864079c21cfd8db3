package app.tracing

import com.qualarel.zumba.utils.LogHelper
import rx.Observable

/**
 * Passes each item on after logging it (debug builds only) as [describe] words it; the video player's control
 * streams describe their events with PlayerValueMapper ("play", "seekTo(1000)", ...).
 */
fun <T> Observable<T>.describedBy(describe: (Any?) -> Any?): Observable<T> =
    doOnNext { LogHelper.logIfDebug("VideoPlayer", describe(it).toString()) }

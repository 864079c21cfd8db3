package app.music2

import app.dispatch5.MediaHolder
import okio.buffer
import okio.sink
import app.search7.SearchTab
import app.search7.SearchViewModel
import java.io.File
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * One function object stands in for several unrelated two-argument lambdas. caseIndex picks the
 * body, and the type of target and of each argument depends on it. Any index outside 0..7 falls
 * through to the response-to-file case.
 */
class LambdaDispatcher(val target: Any?, val caseIndex: Int) : (Any?, Any?) -> Any? {

    // The middle argument is not used.
    constructor(target: Any?, flags: Int, caseIndex: Int) : this(target, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        7 -> {
            (target as SearchViewModel).onEvent(app.search7.SuggestionClicked(p1 as String, p2 as SearchTab?))
            Unit
        }
        else -> {
            // The body is written to the destination unless the response came from cache and its
            // network response is a 304. The destination file is returned either way. A null body
            // throws.
            val wasFromCache = p1 as Boolean
            val response = p2 as retrofit2.Response<*>
            val mediaHolder = target as MediaHolder
            val rawResponse: Response = response.raw()
            val destination = mediaHolder.destinationFile as File
            val cacheResp = rawResponse.networkResponse
            if (cacheResp == null || cacheResp.code != 304 || !wasFromCache) {
                // use closes the sink even when the write fails.
                destination.sink().buffer().use { sink ->
                    sink.writeAll((response.body()!! as ResponseBody).source())
                }
            }
            destination
        }
    }
}

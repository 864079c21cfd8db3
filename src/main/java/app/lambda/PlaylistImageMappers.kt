/*
 * Tests whether a ResultEvent's resultCode is -1, Android's RESULT_OK; any kind but 0 throws
 * IllegalArgumentException.
 */
package app.lambda

import app.events.ResultEvent

class PlaylistImageMappers(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                return (p1 as ResultEvent).resultCode == -1; }
            else -> throw IllegalArgumentException("PlaylistImageMappers kind $kind")
        }
    }
}

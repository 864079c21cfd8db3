package app.android.compat

/**
 * The pending response of one remote playback request: completed once, by the request's callback with
 * its item status (or null), or by the request's 3 s fallback with null when no response came.
 */
class PendingState {
    /** True once a response (or the fallback) completed this state. */
    @Volatile
    var completed: Boolean = false
        private set

    /** The response it was completed with (an item status, or null). */
    @Volatile
    var response: Any? = null
        private set

    /** Completes with [value]; later calls change nothing. */
    @Synchronized
    fun complete(value: Any?) {
        if (completed) return
        response = value
        completed = true
    }
}

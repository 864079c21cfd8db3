package result

/**
 * Outcome of one server call: the value on success, the cause on failure.
 */
sealed class SyncResult<out T> {
    data class Success<out T>(val value: T) : SyncResult<T>()

    data class Failure(val throwable: Throwable) : SyncResult<Nothing>()
}

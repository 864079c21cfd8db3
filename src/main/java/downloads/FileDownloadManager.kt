package downloads

/**
 * Holds the callback that file downloads report to.
 */
object FileDownloadManager {
    @JvmField
    @Volatile
    var handler: Any? = null
}

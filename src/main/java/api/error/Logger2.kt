package api.error

/**
 * The app's logger: debug lines, warnings and errors, and breadcrumbs for crash reports.
 */
interface Logger2 {
    fun debug(tag: String, message: String)

    fun error(tag: String, message: String, throwable: Throwable?)

    fun warning(tag: String, message: String, throwable: Throwable?)

    fun logCrashlytics(message: String)
}

/*
 * Logging contract; both error methods can be called without a throwable.
 */
package qualarel.com.zumbacommons.audio.utils

interface Logger {
    fun log(tag: String, message: String?)

    fun logError(tag: String, message: String?, throwable: Throwable? = null)

    fun logErrorAndReport(tag: String, message: String?, throwable: Throwable? = null)
}

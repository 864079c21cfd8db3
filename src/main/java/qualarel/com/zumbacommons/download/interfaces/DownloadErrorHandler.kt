/*
 * Callback contract that receives a Throwable for the implementer to handle.
 */
package qualarel.com.zumbacommons.download.interfaces

interface DownloadErrorHandler {
    fun handleError(throwable: Throwable)
}

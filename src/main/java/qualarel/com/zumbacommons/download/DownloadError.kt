/*
 * A sealed hierarchy of download failures; subtypes built from a Fetch Error pass that error's
 * throwable on as the cause.
 */
package qualarel.com.zumbacommons.download

import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Request

sealed class DownloadError(private val throwable: Throwable? = null): Throwable(throwable) {
    class NoDiskMountedError(): DownloadError()
    class FetchError(val error: Error, val request: Request): DownloadError(error.throwable)
    class RemoveGroupError(error: Error): DownloadError(error.throwable)
}

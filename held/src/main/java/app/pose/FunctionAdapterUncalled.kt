package app.pose

import mediacache.CacheProgressListener
import offline.DownloadHolder

// Members of FunctionAdapter that nothing in the tree calls, moved here verbatim: the cache-write
// progress callback of media3's ProgressiveDownloader (R8 merged its onProgress lambda into
// FunctionAdapter; the library reports download progress itself). FunctionAdapter implemented
// CacheProgressListener only for it.
class FunctionAdapterUncalled(val target: Any) : CacheProgressListener {
    override fun onProgress(contentLength: Long, bytesDone: Long, newBytes: Long) {
        target as DownloadHolder
        // Percent is reported only when the length is known and nonzero, otherwise -1; 50 of 200
        // bytes gives 25.0.
        target.listener?.report(
                contentLength,
                bytesDone,
                if (contentLength != -1L && contentLength != 0L) bytesDone * 100f / contentLength
                else -1f
        )
    }
}

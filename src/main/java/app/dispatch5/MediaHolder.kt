package app.dispatch5

import android.content.Context
import android.net.Uri
import com.qualarel.zumba.api.ApiService
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * The PDF viewer's presenter: the file at [pdfUrl] is downloaded into the cache directory, named by
 * the URL's last path segment, and handed to the viewer. A copy already on disk is kept when the
 * server answers 304. Subscribers share one download.
 */
class MediaHolder(
    context: Context,
    private val apiService: ApiService,
    uiScheduler: Scheduler,
    val pdfUrl: String,
) {
    val destinationFile: File = File(context.cacheDir, Uri.parse(pdfUrl).pathSegments.last())

    private val download: Observable<DownloadResult> = Observable.defer {
        val wasCached = destinationFile.exists()
        apiService.getPDFFile(pdfUrl).toV3Observable()
            .map<DownloadResult> { response ->
                writeFileIfNeeded(response, wasCached)
                DownloadResult(destinationFile, null)
            }
            .onErrorReturn { DownloadResult(null, it) }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()

    /** The downloaded file, once it is on disk. */
    val pdfInput: Observable<File> = download.filter { it.file != null }.map { it.file!! }

    /** One event when the download fails. */
    val actions: Observable<Unit> = download.filter { it.error != null }.map { Unit }

    /** True until the file is ready or the download failed. */
    val loading: Observable<Boolean> = download.map { false }.startWithItem(true)

    private fun writeFileIfNeeded(response: Response<ResponseBody>, wasCached: Boolean) {
        if (!response.isSuccessful) {
            throw IOException(response.errorBody()?.string())
        }
        // A reply served from the HTTP cache has no network response; only a server 304 keeps
        // the copy on disk.
        val networkResponse = response.raw().networkResponse
        if (networkResponse != null && networkResponse.code == 304 && wasCached) {
            response.body()?.close()
            return
        }
        destinationFile.sink().buffer().use { sink ->
            sink.writeAll(response.body()!!.source())
        }
    }

    private class DownloadResult(val file: File?, val error: Throwable?)
}

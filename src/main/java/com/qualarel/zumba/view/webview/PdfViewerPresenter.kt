/*
 * Downloads the PDF at pdfUrl into the cache directory, naming it after the URL's last path
 * segment, and exposes Rx streams for a viewer. The network response is shared between a success
 * branch and an error branch. On success, the response is combined with a check for an existing
 * cached file, the file is written if needed, and then it is emitted. Errors go to
 * fileDownloadError. progress emits true first, then false when either stream emits. Nothing runs
 * until one of these streams is subscribed.
 */
package com.qualarel.zumba.view.webview

import android.content.Context
import android.net.Uri

import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.extensions.toResponseOrError

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.dagger.modules.Dagger

import java.io.File
import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import okio.buffer
import okio.sink

import retrofit2.Response

import rx.Observable
import rx.Scheduler
import rx.functions.Func2

class PdfViewerPresenter @Inject constructor(
        @Dagger.ForApplication val context: Context,
        apiService: ApiService,
        @UiScheduler uiScheduler: Scheduler,
        @NetworkScheduler networkScheduler: Scheduler,
        @Named("pdf_url") val pdfUrl: String) {
    private val pdfFile: File

    private val lastPathSegment: String
    private val isFileCached: Observable<Boolean>
    private val fileResponse: Observable<ResponseOrError<Response<ResponseBody>>>
    private val fileDownloadSuccess: Observable<Response<ResponseBody>>
    val fileReadyToLoad: Observable<File>
    val progress: Observable<Boolean>
    val fileDownloadError: Observable<Any>

    init {
        val uri = Uri.parse(pdfUrl)
        // Throws NoSuchElementException when the URL has no path segments.
        lastPathSegment = uri.pathSegments.last()
        pdfFile = File(context.cacheDir.toString() + File.separator + lastPathSegment)
        // exists() is evaluated on subscription, not at construction.
        isFileCached = Observable.just(pdfFile)
                .map({ it.exists() })
                .replay(1)
                .refCount()

        fileResponse = apiService.getPDFFile(pdfUrl)
                .map { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx response becomes an IOException carrying the error body text,
                        // so toResponseOrError sends it down the error branch.
                        throw IOException(response.errorBody()?.string())
                    }

                    response
                }
                .toResponseOrError()
                .subscribeOn(networkScheduler)
                .replay(1)
                .refCount()

        fileDownloadSuccess = fileResponse
                .onlySuccess()

        // Emits only once both sources have emitted. The disk write runs inside the combiner on
        // the thread delivering the response, before observeOn moves emission to the UI scheduler.
        fileReadyToLoad = Observable.combineLatest(isFileCached, fileDownloadSuccess,
                Func2<Boolean, Response<ResponseBody>, File> { isCached, response ->
                    writeFileToDiskIfNeeded(response, isCached)
                    pdfFile
                })
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        fileDownloadError = fileResponse
                .onlyError()
                .toAny()
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        progress = Observable.merge(fileReadyToLoad, fileDownloadError)
                .mapToFalse()
                .startWith(true)
                .observeOn(uiScheduler)!!
    }

    private fun writeFileToDiskIfNeeded(response: Response<ResponseBody>, isCached: Boolean) {
        val networkResponse = response.raw().networkResponse
        // A 304 on the raw network response means the server reported the file as unchanged.
        val wasNotModified = networkResponse != null && networkResponse.code == 304

        // file hasn't changed on the server and is already on disk,
        // so the writing operation can be omitted
        if (wasNotModified && isCached) {
            response.body()?.close()
            return
        }

        // use() closes the sink even if writing throws.
        pdfFile.sink().buffer().use { sink ->
            sink.writeAll(response.body()!!.source())
        }
    }
}

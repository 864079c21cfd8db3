/*
 * Wraps a Fetch download manager in RxJava 1 Observables. Each one-shot operation (enqueue,
 * remove, cancel group, queries) calls the matching Fetch method on subscription, emits one value
 * from its callback and completes. Enqueue, remove and cancel report failure as a ResponseOrError
 * value, never through onError. Lifecycle callbacks go through one shared listener-backed stream,
 * which the public fields split by event type. groupSummaryProgress merges two group queries into
 * one progress figure.
 */
package qualarel.com.zumbacommons.download.helpers

import qualarel.com.zumbacommons.download.DownloadError
import qualarel.com.zumbacommons.extensions.filterInstance
import com.qualarel.rx.ResponseOrError
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.functions.Func2

class RxFetch @Inject constructor(val fetch: Fetch) {

    companion object {
        /**
         * Sentinel from groupSummaryProgress when a group has nothing queued or downloading, so
         * callers can tell it apart from a real 0f progress.
         */
        const val NO_DOWNLOADS = -1f
    }

    /**
     * Shared so every subscriber sees the events of one Fetch listener; each subscription to
     * downloadEventsObservable adds another listener, removed when it unsubscribes.
     */
    private val downloadEvents = downloadEventsObservable()
            .share()

    /**
     * Narrows the shared stream to Completed events; the fields below do the same for their own
     * event types, and Removed events get no dedicated field here.
     */
    val downloadCompleted = downloadEvents
            .filterInstance(DownloadEvent.Completed::class)

    val downloadCanceled = downloadEvents
            .filterInstance(DownloadEvent.Canceled::class)

    val downloadProgress = downloadEvents
            .filterInstance(DownloadEvent.Progress::class)

    val downloadError = downloadEvents
            .filterInstance(DownloadEvent.Error::class)

    val downloadQueued = downloadEvents
            .filterInstance(DownloadEvent.Queued::class)

    /**
     * Public, so calling it directly skips the share() and registers its own separate Fetch
     * listener. BUFFER keeps every event when a subscriber is slower than Fetch's callbacks.
     */
    fun downloadEventsObservable(): Observable<DownloadEvent> {
        return Observable.create<DownloadEvent>({
            val listener = object : AbstractFetchListener() {
                override fun onCancelled(download: Download) {
                    it.onNext(DownloadEvent.Canceled(download))
                }

                override fun onCompleted(download: Download) {
                    it.onNext(DownloadEvent.Completed(download))
                }

                override fun onError(download: Download, error: Error, throwable: Throwable?) {
                    it.onNext(DownloadEvent.Error(download, error, throwable))
                }

                // ETA and speed are dropped; only a 0..1 fraction from getDownloadProgress is
                // carried.
                override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
                    it.onNext(DownloadEvent.Progress(download, getDownloadProgress(download)))
                }

                override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
                    it.onNext(DownloadEvent.Queued(download))
                }

                override fun onRemoved(download: Download) {
                    it.onNext(DownloadEvent.Removed(download))
                }
            }
            fetch.addListener(listener)
            // Removing the listener on unsubscribe stops Fetch from holding it and pushing events
            // into a finished emitter.
            it.setCancellation { fetch.removeListener(listener) }
        }, Emitter.BackpressureMode.BUFFER)
    }

    /**
     * Emits the groupId on success or a RemoveGroupError on failure, then completes either way.
     */
    fun cancelGroup(groupId: Int): Observable<ResponseOrError<Int>> {
        return Observable.create({ emitter ->
            fetch.cancelGroup(groupId, { _ ->
                emitter.onNext(ResponseOrError.fromData(groupId))
                emitter.onCompleted()
            }, { fetchError ->
                emitter.onNext(ResponseOrError.fromError(DownloadError.RemoveGroupError(fetchError)))
                emitter.onCompleted()
            })
        }, Emitter.BackpressureMode.LATEST)
    }

    fun deleteRequest(request: Request): Observable<ResponseOrError<Request>> {
        return Observable.create({ emitter ->
            fetch.remove(request.id, { _ ->
                emitter.onNext(ResponseOrError.fromData(request))
                emitter.onCompleted()
            }, { fetchError ->
                emitter.onNext(ResponseOrError.fromError(DownloadError.FetchError(fetchError, request)))
                emitter.onCompleted()
            })
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * No error callback is passed, so the only emission is the list Fetch hands back, which may be
     * empty.
     */
    fun getDownloadsByIdentifier(identifier: Long): Observable<List<Download>> {
        return Observable.create({ emitter ->
            fetch.getDownloadsByRequestIdentifier(identifier, {
                emitter.onNext(it)
                emitter.onCompleted()
            })
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * Looks only at DOWNLOADING and matches by file path, not id, so a queued download of the same
     * file yields false.
     */
    fun isSongDownloading(request: Request): Observable<Boolean> {
        return Observable.create({ emitter ->
            fetch.getDownloadsWithStatus(Status.DOWNLOADING) {
                emitter.onNext(it.any { it.file == request.file })
                emitter.onCompleted()
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    fun enqueue(request: Request): Observable<ResponseOrError<Request>> {
        return Observable.create({ emitter ->
            fetch.enqueue(request, {
                emitter.onNext(ResponseOrError.fromData(request))
                emitter.onCompleted()
            }, { fetchError ->
                emitter.onNext(ResponseOrError.fromError(DownloadError.FetchError(fetchError, request)))
                emitter.onCompleted()
            })
        }, Emitter.BackpressureMode.LATEST)
    }

    private fun getDownloadProgress(download: Download): Float {
        // Guards against an unknown or zero total, which would otherwise divide by zero; 250 of
        // 1000 bytes gives 0.25.
        val progress: Float = if (download.total > 0 && download.downloaded > 0) {
            download.downloaded.toFloat() / download.total.toFloat()
        } else {
            0f
        }
        return progress
    }


    /**
     * Both inner queries emit once and complete, so combineLatest yields a single value. Only
     * downloading items count, and their percent progress values add rather than average: two at
     * 40 and 70 give 1.1.
     */
    fun groupSummaryProgress(groupId: Int): Observable<Float> {
        return Observable.combineLatest(
                getDownloadsInGroupWithStatus(groupId, Status.QUEUED),
                getDownloadsInGroupWithStatus(groupId, Status.DOWNLOADING),
                Func2 { downloadsQueueList, downloadingList ->
                    if (downloadsQueueList.isEmpty() && downloadingList.isEmpty()) {
                        NO_DOWNLOADS
                    } else {
                        downloadingList.sumBy(Download::progress).toFloat() / 100f
                    }
                })
    }

    /**
     * Wraps the one status in a list for Fetch's multi-status query.
     */
    private fun getDownloadsInGroupWithStatus(groupId: Int, status: Status): Observable<List<Download>> {
        return Observable.create({ emitter ->
            fetch.getDownloadsInGroupWithStatus(groupId, listOf(status), {
                emitter.onNext(it)
                emitter.onCompleted()
            })
        }, Emitter.BackpressureMode.LATEST)
    }

}

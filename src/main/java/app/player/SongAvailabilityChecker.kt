/*
 * Decides whether a music item can play without a network: either it is an accessible local file,
 * or the sync manager's file store has a copy for its id. observeAvailability repeats that check
 * on each download-state or file update matching the item's id. combineAvailability pairs such a
 * stream with an internet-status stream for one playlist entry.
 */
package app.player

import app.apprate.CaptureFunction2
import app.download.FunctionWrapper
import app.download.PlaylistSyncManager
import app.lambda.DispatchLambda
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class SongAvailabilityChecker(private val downloadManager: PlaylistSyncManager) {

    fun isAvailableOffline(musicItem: MusicItem): Boolean {
        // For other items, any file record found for the id in the download file store counts as
        // available.
        var local = musicItem is LocalMusic && musicItem.isAccessible
        if (!local) {
            val mediaId = musicItem.id
            val state = downloadManager.filesManager.findFile(mediaId)
            local = state != null
        }
        return local
    }

    fun observeAvailability(musicItem: MusicItem, networkScheduler: Scheduler): Observable<*> {
        // Local items yield a single value and complete; they are not watched for later changes.
        if (musicItem is LocalMusic) {
            return Observable.just(
                musicItem.isAvailableOnThisDevice && musicItem.isAccessible
            )
        }
        val mediaId = musicItem.id

        val downloadUpdates = downloadManager.downloadManager.stateUpdates as io.reactivex.rxjava3.subjects.Subject<*>
        // Both update sources are filtered to this item's media id, so updates for other items do
        // not trigger a new check.
        val downloadStateFlowableV2 = ObservableFilter(downloadUpdates, FunctionWrapper(MediaIdSelector(mediaId, 1), 0))

        val fileUpdates = downloadManager.filesManager.fileUpdates
        val fileState = ObservableFilter(fileUpdates, FunctionWrapper(MediaIdSelector(mediaId, 2), 1))

        // startWithItem makes the first check run on subscription instead of waiting for an
        // update. The work runs on networkScheduler, and results arrive on the UI scheduler.
        val availability = Observable.merge(downloadStateFlowableV2, fileState).startWithItem(mediaId)
        return ObservableMap(availability, FunctionWrapper(DispatchLambda(8, downloadManager, mediaId), 2))
            .subscribeOn(networkScheduler)
            .observeOn(downloadManager.uiScheduler)
    }

    companion object {

        @JvmStatic
        fun combineAvailability(
            song: PlaylistItem,
            hasInternetObservable: Observable<*>,
            isAvailableOffline: Observable<*>
        ): Observable<*> {
            // combineLatest emits nothing until both streams have produced a value, then emits
            // again on every change of either.
            return Observable.combineLatest(
                hasInternetObservable,
                isAvailableOffline,
                FunctionWrapper(
                    CaptureFunction2(song, 1),
                    3
                )
            )
        }
    }
}

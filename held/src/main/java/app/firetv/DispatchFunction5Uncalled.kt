// Out of the build: nothing in the tree constructs app.firetv.DispatchFunction5 (a merged five-argument lambda: the Fire TV media
// client status handlers and a music library list builder); the play and seek requests now type their item listener as
// app.firetv.ItemStatusListener. It has errors of its own.
package app.firetv

import android.os.Bundle
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaSessionStatus
import app.defaults.MusicLibraryViewModel
import app.duration.FooterItem
import app.duration.HeaderItem
import app.duration.MusicAdapterItem
import app.filter.FilterSortBy
import app.filter.SelectedFilters
import app.firetv.status.MediaStatus
import common.CrashlyticsLogger
import app.sorting.toSorting
import app.ui.indicator.BaseInterface
import app.ui.playlist.MediaClientCallback
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * oInvoke picks the body, and oClazz is the receiver that body casts to RemoteRoutes or
 * MusicLibraryViewModel. Each body casts the five arguments to its own types.
 */
class DispatchFunction5(val oClazz: Any, val oInvoke: Int) : (Any?, Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return when (this.oInvoke) {
            // Kind 0 uses only the fourth argument, which it stores as the adapter's mediaId.
            // Polling is started only while statusPoller is null.
            0 -> {

                val applicationMetadata = p1 as Bundle?
                val applicationStatus = p2 as String?
                val sessionId = p3 as MediaSessionStatus?
                val initialMediaSessionState = p4 as String?
                val sessionState = p5 as MediaItemStatus?

                val adapter = oClazz as RemoteRoutes
                adapter.mediaId = initialMediaSessionState
                if (adapter.statusPoller == null) {
                    adapter.startStatusPolling()
                }

                Unit
            }
            1 -> {
                val applicationMetadata = p1 as Bundle?
                val applicationStatus = p2 as String?
                val sessionId = p3 as MediaSessionStatus?
                val initialMediaSessionState = p4 as String?
                val sessionState = p5 as MediaItemStatus?
                val mediaClient = (oClazz as RemoteRoutes).mediaClient
                // With no media client the whole update is skipped and Unit is returned.
                if(mediaClient != null){
                    val controller = mediaClient.controller as BaseInterface
                    val debug = controller.controller as CrashlyticsLogger

                    debug.debug(
                        "FireRemoteMediaClient",
                        "onItemStatusChanged($applicationStatus, $sessionId, $initialMediaSessionState, $sessionState"
                    )
                    // The controller's sessionId is set from the second argument, a String, with
                    // null turned into an empty string.
                    controller.sessionId = applicationStatus.orEmpty()

                    if (sessionId != null) {
                        sessionId.a()
                    }
                    if (sessionState != null) {
                        val mediaStatus = controller.mediaStatus as MediaStatus
                        // The position and duration are copied from the item status before the
                        // state is mapped.
                        mediaStatus.streamPosition = sessionState.contentPosition
                        mediaStatus.streamDuration = sessionState.contentDuration
                        // Map the item playback state onto the player state.
                        when (sessionState.playbackState) {
                            // With the MediaItemStatus constants, pending (0) and buffering (3)
                            // become 4, playing (1) becomes 2, paused (2) becomes 3, and finished,
                            // canceled, invalidated and error (4 to 7) all become 1. Any other
                            // value becomes 0.
                            0, 3 -> mediaStatus.playerState = 4
                            1 -> mediaStatus.playerState = 2
                            2 -> mediaStatus.playerState = 3
                            4, 5, 6, 7 -> mediaStatus.playerState = 1
                            else -> mediaStatus.playerState = 0
                        }
                        // Map the terminal playback states onto the idle reason.
                        when (sessionState.playbackState) {
                            // Only the states 4 to 7 give an idle reason, 1 to 4 in the same
                            // order. Every other state writes 0, so an earlier reason is not kept.
                            4 -> mediaStatus.idleReason = 1
                            5 -> mediaStatus.idleReason = 2
                            6 -> mediaStatus.idleReason = 3
                            7 -> mediaStatus.idleReason = 4
                            else -> mediaStatus.idleReason = 0
                        }
                        // isFinished is true only for state 4, finished. Canceled, invalidated and
                        // error leave it false.
                        controller.isFinished = sessionState.playbackState == 4
                        debug.debug(
                            "FireRemoteMediaClient",
                            "mediaStatus: " + controller.mediaStatus
                        )
                    }
                    debug.debug("FireRemoteMediaClient", "notifyOnStatusUpdated()")
                    // A CopyOnWriteArrayList is iterated over a snapshot, so listeners added or
                    // removed during a callback do not change the current loop. Every listener
                    // gets onStatusUpdated before any listener gets onQueueStatusUpdated.
                    val iterator = controller.listeners as CopyOnWriteArrayList<MediaClientCallback>
                    iterator.forEach {
                        it.onStatusUpdated()
                    }
                    debug.debug("FireRemoteMediaClient", "notifyOnQueueStatusUpdated()")
                    iterator.forEach {
                        it.onQueueStatusUpdated()
                    }
                }
                Unit
            }
            else -> {
                // Any oInvoke other than 0 or 1 builds the music library list from the remote
                // items (first list), the local items (second list), the filters and the last-page
                // flag.
                val zinMusic = p1 as List<MusicItem>
                val localMusic = p2 as List<MusicItem>
                val  query= p3 as String
                val filters = p4 as SelectedFilters
                val isLastPage = p5 as Boolean
                val viewModel = oClazz as MusicLibraryViewModel
                // A local item is kept when there are no remote items, when this is the last page,
                // or when sorting.accepts approves compare(localItem, first remote item). For
                // example, on a non-last page with remote items, only local items on the accepted
                // side of the first remote item stay. The merged list is then sorted with the same
                // comparator.
                val items = zinMusic
                    .plus(localMusic.filter { localItem ->
                        val lastZinItem = zinMusic.firstOrNull()
                        // The sorting is rebuilt for every local item; it depends only on
                        // filters.sortBy.
                        val sorting = filters.sortBy.toSorting()
                        lastZinItem == null ||
                                isLastPage ||
                                sorting.accepts(sorting.comparator.compare(localItem, lastZinItem))
                    })
                    .sortedWith(filters.sortBy.toSorting().comparator)
                    .map { item ->
                        val isFavorite = viewModel.favoritesRepository.observeFavorite(item.mediaId)
                        val trackId = item.mediaId
                        val audioSession = viewModel.audioSession
                        // Each row's progress maps the playing track to its progress only when the
                        // mediaIds match, and to 0f with empty text otherwise. It starts with that
                        // same pair, so the row has a value before the first track event.
                        val playbackProgress = viewModel.playingAudioTrackObservable.map {
                            if (it.mediaId == trackId) it.getPlaybackProgress(audioSession) else 0f to ""
                        }.startWith(0f to "")
                        val hasInternet = viewModel.connectivityMonitor.hasInternetObservable()
                        val ratings = viewModel.ratingsRepository.ratingsObservable(item)
                        MusicAdapterItem(
                            item,
                            viewModel.musicSelectedSubject,
                            isFavorite,
                            viewModel.favoritesRepository.addedToFavsObservable,
                            playbackProgress,
                            viewModel.playingAudioTrackObservable,
                            viewModel.networkState.isMobileNetworkAvailable,
                            Observable.just(item.isAccessible),
                            viewModel.cancelDownloadSubject::onNext,
                            viewModel.downloadStateSubject,
                            hasInternet,
                            ratings
                        )
                    }
                // A header appears only when exactly one filter is selected: the ZIN_NOW logo and
                // title for ZIN_NOW, and the feed icon and title for any other single filter. Zero
                // filters or several filters give no header.
                val initialItems = when (filters.selected.size) {
                    1 -> when (filters.selected.first()) {
                        FilterSortBy.ZIN_NOW -> listOf(
                            HeaderItem(R.drawable.ic_zin_now_logo, R.string.zin_now)
                        )
                        else -> listOf(
                            HeaderItem(R.drawable.ic_feed, R.string.my_feed)
                        )
                    }
                    else -> emptyList()
                }
                // The header is only shown above a non-empty list.
                val content = (if (items.isNotEmpty()) initialItems else emptyList()) + items
                // A footer is appended to every page except the last, even when the list is empty.
                // For example, a non-last page with no items returns only the FooterItem.
                if (!isLastPage) content + FooterItem else content
            }
        }

    }
}

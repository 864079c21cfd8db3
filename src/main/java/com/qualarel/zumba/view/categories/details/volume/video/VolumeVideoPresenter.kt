/*
 * Builds the adapter list for a volume category's videos and exposes two UI-bound streams that
 * attach notes from the loaded response to user actions. The base presenter supplies the request
 * through getRequest and exposes the response stream. createItemsObservable turns each response
 * into headers and video items. The init block joins bottom-sheet taps and playlist starts with
 * the latest response.
 */
package com.qualarel.zumba.view.categories.details.volume.video

import android.content.res.Resources

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.Notes
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.dao.VideoCategoryDao
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.shared.adapteritems.HeaderAdapterItem
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.BaseVideoListPresenter
import com.qualarel.zumba.view.video.VideoPlaylistHolder
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

class VolumeVideoPresenter @Inject constructor(categoryParams: CategoryParams,
                                               resources: Resources,
                                               videoCategoryDao: VideoCategoryDao,
                                               zinVolumeDao: VolumesDao,
                                               favoritesDao: VideoFavoritesDao,
                                               controlsPresenter: SimpleMediaController,
                                               videoPlaylist: VideoPlaylistHolder,
                                               @UiScheduler uiScheduler: Scheduler)
    : BaseVideoListPresenter<ZinVolumeResponse>(categoryParams,
        resources, videoCategoryDao, zinVolumeDao, favoritesDao, controlsPresenter, videoPlaylist, uiScheduler) {
    /**
     * Delivered on the UI scheduler, and late subscribers get the most recent triple.
     */
    val showBottomSheet: Observable<Triple<String, Video, Notes?>>
    val playVideoObservable: Observable<Pair<String, Notes?>>

    /**
     * withLatestFrom emits only when the action stream emits. Actions that arrive before
     * responseObservable has produced its first response are dropped. replay(1).refCount() shares
     * one upstream subscription among all subscribers and disconnects when the last one
     * unsubscribes.
     */
    init {
        // The incoming pair is (video, id); the emitted triple is (id, video, notes)
        showBottomSheet = showBottomSheetObservable
                .withLatestFrom(responseObservable, { (first, second), success ->
                    Triple(second, first, success.notes)
                })
                .replay(1)
                .refCount()
                .observeOn(uiScheduler)

        // This is the same join as above: each start-position value is paired with the notes of
        // the latest response, and notes may be null.
        playVideoObservable = startPlaylistFromPosition()
                .withLatestFrom(responseObservable, { first, success ->
                    Pair(first, success.notes)
                })
                .replay(1)
                .refCount()
                .observeOn(uiScheduler)
    }

    /**
     * Produces one list per response, and a null sections object yields an empty list.
     */
    override fun createItemsObservable(videosObservable: Observable<ZinVolumeResponse>): Observable<List<BaseAdapterItem>> {
        return videosObservable
                .map { response ->
                    val items = mutableListOf<BaseAdapterItem>()

                    (response.sections)?.apply {
                        // Live class videos always come before one-on-one videos.
                        liveClassSection?.apply {
                            // A section with no videos adds nothing, not even its header. For
                            // example, two live class videos and an empty one-on-one section give
                            // [header, video, video].
                            if (videos.isNotEmpty()) {
                                items.add(HeaderAdapterItem(name))
                                items.addAll(videos.map { video ->
                                    createVideoItem(video.toApiVideo())
                                })
                            }
                        }

                        oneOnOneSection?.apply {
                            if (videos.isNotEmpty()) {
                                items.add(HeaderAdapterItem(name))
                                items.addAll(videos.map { video ->
                                    createVideoItem(video.toApiVideo())
                                })
                            }
                        }
                    }

                    // Returns a read-only copy, so the mutable builder list does not leave the
                    // lambda.
                    return@map items.toList()
                }
    }

    /**
     * The request is built from the base class's mediaParams.
     */
    override fun getRequest(): Observable<ResponseOrError<ZinVolumeResponse>> =
            zinVolumeDao.getVolumeCategory(mediaParams)
}

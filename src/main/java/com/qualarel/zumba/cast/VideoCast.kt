/*
 * Loads a list of videos as a queue onto a Google Cast receiver. Callers store the pending media
 * in castMedia. The init block reacts to each device connection or explicit update by reading
 * castMedia, building the queue on the main thread and handing it to the session's remote media
 * client. A session that starts ending clears castMedia.
 */
package com.qualarel.zumba.cast

import androidx.fragment.app.FragmentManager
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.cast.model.CastVideoItem
import com.qualarel.zumba.cast.model.VideoCastMedia
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.view.playlist.VideoOption
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

@Singleton
class VideoCast @Inject constructor(
        private val googleCast: GoogleCast,
        analytics: Analytics,
        private val castController: CastController) {

    /**
     * Written by the public setters and read inside the pipeline on other threads; null means
     * nothing is pending to load.
     */
    @Volatile
    private var castMedia: VideoCastMedia? = null

    /**
     * Only the signal matters: the emitted value is discarded, because the pipeline rereads
     * castMedia.
     */
    private val updateCastingDataSubject = PublishSubject.create<Any>()

    val errorObservable: Observable<Throwable>

    /**
     * When casting is already live, nothing is stored and the running queue is left alone.
     */
    fun startCastingIfNotStarted(castMedia: VideoCastMedia, fragmentManager: FragmentManager) {
        if (!googleCast.isCastingLive()) {
            startCasting(castMedia, fragmentManager)
        }
    }

    /**
     * Unlike setCastMedia, this also emits a signal, so the queue reloads at once if a session
     * exists.
     */
    fun updateCastingMedia(castMedia: VideoCastMedia) {
        this.castMedia = castMedia
        LogHelper.logIfDebug(TAG, "updateCastingMedia: $castMedia")
        updateCastingDataSubject.onNext(Any())
    }

    /**
     * The media is stored before the chooser opens, so the device-connected signal that follows
     * finds it and loads it.
     */
    private fun startCasting(castMedia: VideoCastMedia, fragmentManager: FragmentManager) {
        this.castMedia = castMedia
        LogHelper.logIfDebug(TAG, "startCasting")
        googleCast.showCastDeviceChooserDialog(fragmentManager)
    }

    /**
     * Stores without triggering a load; null makes the pipeline drop later signals.
     */
    fun setCastMedia(castMedia: VideoCastMedia?) {
        this.castMedia = castMedia
        LogHelper.logIfDebug(TAG, "setCastMedia: $castMedia")
    }

    fun currentPosition(): Int {
        return googleCast.currentPosition()
    }

    init {

        // Every connection or update signal becomes the current castMedia; signals with no media
        // or no cast session are dropped.
        val castingDataContent = Observable.merge(googleCast.getDeviceConnectedObservable(), updateCastingDataSubject)
                .map { castMedia}
                .filterNonNull().map { it!! }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { googleCast.currentCastSession() != null }
                .map({ media ->
                    val clickedVideoIndex: Int = media.videos.indexOfFirst { it.id == media.video.id }
                    val clickedVideoItem = CastHelper.createVideoItem(media.video)

                    val listOfVideoItems = media.videos.map { CastHelper.createVideoItem(it) }

                    // A clicked video missing from the list is queued first
                    val videoItems = when (clickedVideoIndex) {
                        -1 -> listOf(clickedVideoItem) + listOfVideoItems
                        else -> listOfVideoItems.toList()
                    }

                    // Example: videos [A, B, C] with B clicked gives queue [A, B, C] starting at
                    // 1; a clicked D outside the list gives [D, A, B, C] starting at 0.
                    val initPosition = when (clickedVideoIndex) {
                        -1 -> 0
                        else -> clickedVideoIndex
                    }

                    analytics.sendOnVideoOption(VideoOption.PUSH_TO_DEVICE, clickedVideoItem.title)
                    ResponseOrError.fromData(CastSessionData(videoItems,
                            googleCast.currentCastSession()!!,
                            initPosition, media.initialPos.toDouble()))
                }).share()

        // share() lets this and the loading subscriber below run the mapping, and its analytics
        // call, once per signal.
        errorObservable = castingDataContent.onlyError()

        // Loads only if the session is connected or connecting when the data is built.
        castingDataContent.onlySuccess()
                .filter { it.castSession.isConnected || it.castSession.isConnecting }
                .map(::castSessionDataToMediaQueueItems)
                .subscribe { loadQueue(it.first, it.second) }

        // After this, a connection signal finds no media and loads nothing until new media is set.
        googleCast.sessionEventsObservable
                .filter { it is SessionEvent.SessionEnding }
                .subscribe { setCastMedia(null) }
    }

    private fun castSessionDataToMediaQueueItems(castSessionData: CastSessionData): Pair<Array<MediaQueueItem>, Int> {
        val videoItems: List<CastVideoItem> = castSessionData.videoItems
        val initPosition = castSessionData.initPosition
        val startPosition = castSessionData.startPosition

        val queueItems = arrayOfNulls<MediaQueueItem>(videoItems.size)
        for (i in videoItems.indices) {
            val metadata = CastHelper.createMetadata(videoItems[i])
            val mediaInfo = CastHelper.createMediaInfo(videoItems[i], metadata)

            // Every item preloads 20 seconds ahead and autoplays; only the item at initPosition
            // starts from startPosition, the rest from 0.
            queueItems[i] = MediaQueueItem.Builder(mediaInfo)
                    .setPreloadTime(20.0)
                    .setAutoplay(true)
                    .setStartTime(if (initPosition == i) startPosition else 0.0)
                    .build()
        }
        return queueItems.requireNoNulls() to initPosition
    }

    /**
     * Does nothing if the session or its remote media client is gone by now; the queue plays once,
     * with repeat off.
     */
    private fun loadQueue(mediaQueueItems: Array<MediaQueueItem>, initPosition: Int) {
        googleCast.currentCastSession()?.remoteMediaClient?.queueLoad(mediaQueueItems, initPosition,
                MediaStatus.REPEAT_MODE_REPEAT_OFF, null)
    }

    fun castController(): CastController {
        return castController
    }

    fun isCasting(): Boolean {
        return googleCast.isCastingLive()
    }

    fun isPlaying(): Boolean {
        return googleCast.isPlaying
    }

    companion object {
        private const val TAG = "VideoCast"
    }
}

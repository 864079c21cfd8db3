/*
 * Groups many of VideoPlayerPresenter's processing steps into one Function1, and the subType given
 * at construction selects which branch invoke runs. Each branch casts its untyped argument to the
 * type that branch expects, so a mismatched input fails with ClassCastException. Some branches
 * build values such as list items, queues, observables or booleans. Others act on the presenter's
 * subjects, analytics, queue holder or player session and return Unit. A subType with no branch of
 * its own emits on playlistClickedSubject.
 */
package app.player.support

import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import android.util.LruCache
import app.tracking.TrackerType
import app.analytics2.AnalyticsEvent
import app.api.DataSource
import app.extensions.toKeyValue
import app.extensions.toVideoTrack
import app.factory2.VideoPlayerController
import app.factory2.VideoSession
import app.feed.Sextuple
import app.video.VideoTrack
import app.video.presenter.NoRelatedOfflineHeaderItem
import app.video.section.VideoItemViewModel
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import com.qualarel.zumba.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.replaceFirst
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.extensions.mapSuccess
import com.meldetor.shared.interfaces.toVideo
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.UUID
import kotlin.Pair
import kotlin.time.Duration.Companion.seconds

/**
 * Functions used by VideoPlayerPresenter, selected by subType.
 */
class VideoPlayerFunctions(private val presenter: VideoPlayerPresenter, private val subType: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val p = presenter
        when (subType) {
            0 -> {
                val videos = value as List<Video>
                // With no videos, the result is an empty list, and the header item is not added
                // either.
                if (videos.isEmpty()) return emptyList<Any>()
                val header = listOf(NoRelatedOfflineHeaderItem)
                // Each row's callbacks feed the presenter's subjects. Its favorite and rating
                // indicators are observed per video.
                val items = videos.map { video ->
                    VideoItemViewModel(
                        video = video,
                        onVideoSelected = p.trackChangeSubject::onNext,
                        onShowVideoOptions = p.shareClickedSubject::onNext,
                        onSwipeAction = p.addVideoToPlaylistSubject::onNext,
                        isFavoritedFlow = p.videoFavoritesDao.observeFavorite(video.mediaId),
                        showRatingsIndicator = p.ratingsProvider.observeVideoRating(video),
                        showFavoriteIndicator = p.videoFavoritesDao.sharedRemoves
                    )
                }
                // The header comes first. For example, three videos give four items.
                return header + items
            }
            1 -> {
                val pair = value as Pair<*, *>
                val type = pair.first as ToggleVideoType
                val video = (pair.second as VideoTrack).video
                // The when is exhaustive over the two toggle types, so each one maps to its label.
                // The event goes only to the Mixpanel and Firebase trackers.
                p.analytics.trackEvent(
                    AnalyticsEvent.PLAY_VIDEO,
                    "toggle_clicked",
                    *arrayOf(
                        when (type) {
                            ToggleVideoType.ONE_ON_ONE -> "One on One"
                            ToggleVideoType.LIVE_CLASS -> "Live Class"
                        }.toKeyValue("video_type"),
                        video.name.toKeyValue("video_name"),
                        video.id.toKeyValue("from_video_id"),
                        video.toggleVideo?.id.toKeyValue("to_video_id")
                    ),
                    filterTrackers = setOf(TrackerType.Mixpanel, TrackerType.Firebase)
                )
                return Unit
            }
            2 -> {
                val six = value as Sextuple<*, *, *, *, *, *>

                // The second element is the init data, and its subtype later decides how the queue
                // is rebuilt.
                val startTimeInQueue = six.second as VideoPlayerInitData?
                val videoTrack = six.third as VideoTrack
                val videoItem = six.fourth as Video
                // The queue may be null; it is dereferenced only in the Playlist or Session
                // branch.
                val queue = six.fifth as VideoPlayerQueue?
                val startTimeInVideo = six.sixth as Long

                // first beat of the current track, in milliseconds
                val startTimeInVideoMillis = videoTrack.video.firstBeat.seconds.inWholeMilliseconds

                // This carries the playback offset past the current track's first beat over to the
                // new video, counting from the new video's first beat. The result is clamped to
                // the new video's duration. Example: current firstBeat 10 s, position 25000 ms,
                // new firstBeat 5 s gives 25000 - 10000 + 5000 = 20000 ms. A position before the
                // current first beat gives 0.
                val newStartTimeInVideoMillis =
                        if (startTimeInVideo >= startTimeInVideoMillis) {
                                (startTimeInVideo - startTimeInVideoMillis + videoItem.firstBeat.seconds.inWholeMilliseconds).coerceIn(0L,
                                        videoItem.duration.seconds.inWholeMilliseconds
                                )
                    } else 0L

                // Playlist and Session inputs keep the existing queue and swap only the current
                // track. Every other input, null included, gets a fresh one-track queue.
                return if (startTimeInQueue is VideoPlayerInitData.Playlist || startTimeInQueue is VideoPlayerInitData.Session) {
                    // A random UUID gives the replacement track an id distinct from the track it
                    // replaces.
                    val newVideoTrack = VideoTrack(UUID.randomUUID().toString(), videoItem, newStartTimeInVideoMillis)
                    // queue!! throws if the queue is null here. replaceFirst receives the new
                    // track and a predicate matching the current track's id.
                    queue!!.copy(newVideoTrack.id,queue.videoTracks.replaceFirst(newVideoTrack) { track ->
                        track.id == videoTrack.id
                    })
                } else {
                    // The queue is keyed by the video's mediaId and starts at the offset computed
                    // above.
                    VideoPlayerQueue(videoItem.mediaId, listOf(videoItem.toVideoTrack(newStartTimeInVideoMillis)))
                }
            }
            3 -> {
                val id = value as VideoPlayerInitData.SingleVideoId
                // The video from the video dao's service (in the newer video model) as a track from its start.
                return p.videoDao.getVideoByIdObservable(id.videoId).mapSuccess { VideoPlayerMapper(25)(it.toVideo()) }
            }
            4 -> {
                val vt = value as VideoTrack
                // take(1) uses only the first combined state. That state is then passed to
                // LambdaDispatcher 21 together with the presenter and the track.
                return p.combinedStateObservable.take(1)
                    .map { LambdaDispatcher(21, p, vt)(it) }
            }
            5 -> {
                val vt = value as VideoTrack
                return p.seekObservable
            }
            6 -> {
                val total = value as Long
                // Only the first load state is used. flatMap with Int.MAX_VALUE places no limit on
                // concurrent inner sources.
                return (p.videoLoadState as Observable<Any>).take(1)
                    .flatMap({ LambdaDispatcher(22, p, total)(it) as ObservableSource<Any> }, Int.MAX_VALUE)
            }
            7 -> {
                val video = value as Video
                // A single-track queue that starts at position 0.
                val queue = VideoPlayerQueue(video.mediaId, listOf(video.toVideoTrack(0)))
                // The result pairs whatever saveQueue returns with the video, so later steps get
                // both.
                return Pair(p.videoPlayerQueueHolder.saveQueue(queue), video)
            }
            8 -> {
                val s = value as String
                // This is the negation of branch 9. For example, "guide.PDF" gives false here,
                // because the suffix match ignores case.
                return !s.endsWith(".pdf", ignoreCase = true)
            }
            9 -> {
                val s = value as String
                // Case-insensitive, so "notes.pdf" and "notes.PDF" both match.
                return s.endsWith(".pdf", ignoreCase = true)
            }
            10 -> {
                val sessionId = value as String
                val queueCache = p.videoPlayerQueueHolder.cache
                // memory cache first, then the stored entry
                val playlist = (queueCache.memoryCache as LruCache<String, VideoPlayerQueue>).get(sessionId)
                    ?: queueCache.readEntry(sessionId)?.payload()
                // A session id found in neither the memory cache nor the stored entries ends in
                // IllegalStateException, not in null.
                return playlist
                    ?: throw IllegalStateException("No playlist for session id: $sessionId")
            }
            11 -> {
                val queue = value as VideoPlayerQueue
                val controller = p.videoSession
                val session = controller.sessionHolder.session
                // An existing VideoSession has its player's queue replaced in place. Without one,
                // a media session is attached with this queue.
                if (session is VideoSession) {
                    val player = controller.videoPlayer
                    VideoPlayerController.logDebug("updateQueue $queue")
                    player.queueHolder.set(queue)
                } else {
                    controller.attachMediaSession(queue)
                }
                return Unit
            }
            12 -> {
                val video = value as Video
                // Emits the video as single-video init data that starts at position 0.
                p.playerDataSubject.onNext(VideoPlayerInitData.SingleVideo(video, 0))
                return Unit
            }
            13 -> {
                val pair = value as Pair<*, *>
                val videoTrack = pair.first as VideoTrack
                val queue = pair.second as VideoPlayerQueue

                // Only the track matching the given id has its start reset to 0, keeping its id
                // and video. All other tracks pass through unchanged.
                val updatedTracks = queue.videoTracks.map { track ->
                    if (track.id == videoTrack.id) VideoTrack(track.id, track.video, 0)
                    else track
                }
                // The given track's id is passed to copy together with the updated track list.
                val newQueue = queue.copy(videoTrack.id,updatedTracks)
                val player = p.videoSession.videoPlayer
                VideoPlayerController.logDebug("updateQueue $newQueue")
                player.queueHolder.set(newQueue)
                return Unit
            }
            14 -> {
                val vt = value as VideoTrack
                // The video's related videos (the rows under its details), in the newer video model.
                return p.videoDao.getRelatedVideos(vt.video.id).mapSuccess { videos -> videos.map { it.toVideo() } }
            }
            else -> {
                // The fallback for every subType from 15 upward or below 0. It ignores the value
                // and only signals a playlist click.
                presenter.playlistClickedSubject.onNext(Unit)
                return Unit
            }
        }
    }
}

/*
 * Runs one of ten event handlers for a challenge screen, picked by caseIndex, and works only
 * through the shared state of its ChallengePresenter host: the calibration manager, the video
 * player manager, the video scorer and several subjects. Each instance is at once a Kotlin
 * function, an RxJava Function and an RxJava Consumer, so the same case can serve as a mapper, as
 * a switchMap mapper through inner(), or as a subscriber. The cases depend on each other's state.
 * A ChallengeLoaded event prepares the player paused and builds the scorer's model frames, and
 * Running then starts playback. Case 8 completes calibration once areAllBodyPartsDetected has held
 * for timeoutMs, and the last case scores poses only after calibration has finished and while the
 * player is prepared, playing and not stopped.
 */
package app.challenge

import android.database.Cursor
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.media3.exoplayer.offline.DownloadRequest
import app.camera.CalibrationInfo
import app.choreo.ChoreoChallenge
import androidx.media3.exoplayer.offline.Download
import trim.MappingFunction
import app.pose.FunctionAdapter
import app.pose.KeypointFactory
import app.pose.createMediaSource2
import io.reactivex.rxjava3.core.Flowable
import app.challenge.FenmeLioMapper as ChallengeFunction
import app.scoring.PlayerStopped as VideoDownloaded
import app.scoring.VideoCompleted as VideoLoaded
import app.scoring.onFrame
import app.scoring.TimedPerson as DetectedPose
import renmeRen.FrameCollection
import java.util.concurrent.TimeUnit

class ChallengeHandler(val host: ChallengePresenter, val caseIndex: Int) : (Any?) -> Any?,
    io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {

    /** The same case as a stream operator's mapper (the switchMap cases answer the inner stream). */
    override fun apply(value: Any): Any = invoke(value)!!

    /** The same case as a switchMap's mapper: the case answers the inner stream. */
    @Suppress("UNCHECKED_CAST")
    fun <R : Any> inner(): io.reactivex.rxjava3.functions.Function<Any, org.reactivestreams.Publisher<R>> =
        io.reactivex.rxjava3.functions.Function { invoke(it) as org.reactivestreams.Publisher<R> }

    /** The same case as a subscriber's consumer; its answer is dropped. */
    override fun accept(value: Any) {
        invoke(value)
    }

    /**
     * Each case casts value to the type it expects, so a value of any other type throws
     * ClassCastException. Any caseIndex outside 0–8, negatives included, runs the scoring branch
     * at the end. Cases 1 and 2 answer a Flowable, case 3 a formatted value, case 6
     * host.startSubject, and the rest Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Copies the calibration preview size onto the calibration view; requestLayout makes
            // the view be measured and laid out again with the new size.
            0 -> {
                val info = value as CalibrationInfo
                val width = info.width
                val calibrationView = host.calibrationManager.calibrationView
                calibrationView.previewWidth = width
                calibrationView.previewHeight = info.height
                calibrationView.requestLayout()
                return Unit
            }
            // The Unit value only triggers the stream: a tick every second on the host's
            // computation scheduler, the first after one second, mapped by ChallengeFunction(7)
            // and ended through ChallengeFunction(8).
            1 -> {
                value as Unit
                return Flowable.interval(1L, 1L, TimeUnit.SECONDS, host.computationScheduler)
                    .map(ChallengeFunction(7))
                    .takeUntil(ChallengeFunction(8))
            }
            // Polls the download index every 500 ms for the download whose id is the challenge
            // video url, which is the same id case 7 gives its download request.
            2 -> {
                val challenge = value as ChoreoChallenge
                val url = challenge.video.url
                val videoDownloader = host.videoPlayerManager.videoDownloader
                // getDownload answers null while no record exists, and RxJava streams can't carry
                // null, so each result is wrapped in an Optional and empty polls are filtered out.
                // onBackpressureLatest keeps only the newest download when the subscriber falls
                // behind.
                return Flowable.interval(500L, 500L, TimeUnit.MILLISECONDS, videoDownloader.backgroundScheduler)
                    .observeOn(videoDownloader.backgroundScheduler)
                    .map { java.util.Optional.ofNullable(videoDownloader.downloadManager.downloadIndex.getDownload(url)) }
                    .filter { it.isPresent }
                    .map { it.get() as Any }
                    .takeUntil(FunctionAdapter(MappingFunction(7), 23))
                    .map(FunctionAdapter(MappingFunction(8), 24))
                    .filter(FunctionAdapter(MappingFunction(9), 25))
                    .onBackpressureLatest()
            }
            // Formats the time left in the video. For a duration of 90000 ms and a position of
            // 30000 ms, 60000 is written into host.startedAt, which is overwritten in place on
            // every call, and is then formatted with host.timeFormat.
            3 -> {
                val currentPlaybackMs = value as Long
                val remaining = host.videoPlayerManager.player.duration - currentPlaybackMs
                val startedAt = host.startedAt
                startedAt.time = remaining
                return host.timeFormat.format(startedAt)
            }
            4 -> {
                value as VideoLoaded
                val videoScorer = host.videoScorer
                val playerManager = host.videoPlayerManager
                val player = playerManager.player
                val format = player.videoFormat
                val width = (format?.width ?: 0).toDouble() / 257
                val player2 = playerManager.player
                val format2 = player2.videoFormat
                val height = (format2?.height ?: 0).toDouble() / 257
                // finish is queued on the scorer's handler instead of being run inline on the
                // calling thread.
                videoScorer.handler.post { videoScorer.finish() }
                return Unit
            }
            5 -> {
                host.retrySubject.onNext(value as ChallengeEvent)
                return Unit
            }
            // Cancelled answers host.startSubject itself, which inner() casts to the Publisher it
            // hands back.
            6 -> {
                value as Cancelled
                return host.startSubject
            }
            // Acts according to the ChallengeEvent subtype; a subtype not listed here does
            // nothing, and every subtype answers Unit.
            7 -> {
                val event = value as ChallengeEvent
                if (event is ChallengeLoaded) {
                    val playerManager = host.videoPlayerManager
                    val url = event.challenge.video.url
                    val videoDownloader = playerManager.videoDownloader
                    val downloadManager = videoDownloader.downloadManager
                    // remove every download that belongs to another video
                    val otherDownloads = downloadManager.currentDownloads.filter { it.request.id != url }
                    for (download in otherDownloads) {
                        downloadManager.removeDownload(download.request.id)
                    }
                    // look for an already completed download of this video
                    val completedDownload = downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { cursor ->
                        var found: Download? = null
                        // use closes the cursor when the block ends. The loop stops at the first
                        // completed download whose id equals the url, and found stays null when
                        // there is none.
                        while (found == null && cursor.moveToNext()) {
                            if (cursor.download.request.id == url) found = cursor.download
                        }
                        found
                    }
                    // A download is queued only if none has completed and the url is http or
                    // https. Otherwise the downloader's subject is told at once with
                    // VideoDownloaded, which is the import alias of app.scoring.PlayerStopped.
                    if (completedDownload == null && URLUtil.isNetworkUrl(url)) {
                        // The url doubles as the request id, which the cleanup above and case 2
                        // both match against.
                        val request = DownloadRequest.Builder(url, Uri.parse(url)).build()
                        downloadManager.addDownload(request)
                        // A paused manager would hold the new request, so downloads are resumed.
                        downloadManager.resumeDownloads()
                    } else {
                        videoDownloader.subject.onNext(VideoDownloaded(url))
                    }
                    // The player is prepared with playWhenReady false. Playback starts only when
                    // Running arrives.
                    playerManager.player.setPlayWhenReady(false)
                    playerManager.player.setMediaSource(createMediaSource2(playerManager.context, url))
                    playerManager.player.prepare()
                    playerManager.playerView.player = playerManager.player
                    val videoScorer = host.videoScorer
                    val challenge = event.challenge
                    videoScorer.challenge = challenge
                    val model = challenge.model
                    val fps = challenge.video.fps
                    // Frame i of the model gets the time i / fps, built up by repeated addition.
                    // At 30 fps the step is about 0.0333, so the fourth frame sits near 0.1. An
                    // fps of 0 gives an infinite step and puts every frame after the first at
                    // Infinity.
                    val frameStep = 1.0 / fps
                    val collection = FrameCollection()
                    var time = 0.0
                    for (frame in model) {
                        frame as List<*>
                        // Each model frame is a flat list of numbers, read as thirteen groups of
                        // three starting at indexes 0, 15, 6, 18, 9, 21, 12, 36, 27, 39, 30, 42
                        // and 33. A frame with fewer than 45 entries throws
                        // IndexOutOfBoundsException, and a non-number entry throws
                        // ClassCastException.
                        val person = KeypointFactory.builder.person(
                            KeypointFactory.keypoint((frame[0] as Number).toDouble(), (frame[1] as Number).toDouble(), (frame[2] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[15] as Number).toDouble(), (frame[16] as Number).toDouble(), (frame[17] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[6] as Number).toDouble(), (frame[7] as Number).toDouble(), (frame[8] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[18] as Number).toDouble(), (frame[19] as Number).toDouble(), (frame[20] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[9] as Number).toDouble(), (frame[10] as Number).toDouble(), (frame[11] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[21] as Number).toDouble(), (frame[22] as Number).toDouble(), (frame[23] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[12] as Number).toDouble(), (frame[13] as Number).toDouble(), (frame[14] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[36] as Number).toDouble(), (frame[37] as Number).toDouble(), (frame[38] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[27] as Number).toDouble(), (frame[28] as Number).toDouble(), (frame[29] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[39] as Number).toDouble(), (frame[40] as Number).toDouble(), (frame[41] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[30] as Number).toDouble(), (frame[31] as Number).toDouble(), (frame[32] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[42] as Number).toDouble(), (frame[43] as Number).toDouble(), (frame[44] as Number).toDouble()),
                            KeypointFactory.keypoint((frame[33] as Number).toDouble(), (frame[34] as Number).toDouble(), (frame[35] as Number).toDouble())
                        )
                        collection.add(KeypointFactory.builder.frame(time, person))
                        time += frameStep
                    }
                    videoScorer.modelFrames = collection
                    // The scorer is built from the collection just stored, so modelFrames must be
                    // assigned first.
                    videoScorer.scorer = videoScorer.builder.scorer(videoScorer.modelFrames)
                } else if (event is Finished) {
                    host.stateSubject.onNext(Unit)
                } else if (event is Idle) {
                    // Idle restarts the camera and reopens calibration. Clearing finished lets
                    // case 8 handle poses again, and with skipCalibration set, calibration
                    // completes right away.
                    host.cameraManager.start()
                    val calibrationManager = host.calibrationManager
                    calibrationManager.finished = false
                    calibrationManager.calibrationView.visibility = View.VISIBLE
                    if (host.testingOptions.skipCalibration) {
                        host.calibrationManager.complete()
                    }
                } else if (event is Running) {
                    host.videoPlayerManager.player.setPlayWhenReady(true)
                } else if (event is FinishedWithScore) {
                    host.resultSubject.onNext(event.result)
                }
                return Unit
            }
            // Calibration runs only while finished is false, and each pose is handed to the
            // calibration view before areAllBodyPartsDetected is read.
            8 -> {
                val person = (value as DetectedPose).person
                if (!host.calibrationManager.finished) {
                    val calibrationManager = host.calibrationManager
                    calibrationManager.calibrationView.person = person
                    if (!calibrationManager.finished) {
                        if (calibrationManager.calibrationView.areAllBodyPartsDetected) {
                            // A startTimeMs of 0 means no hold is in progress. The first pose with
                            // all parts detected starts the hold, a later one completes
                            // calibration once timeoutMs has passed, and any pose missing a part
                            // resets it to 0. With timeoutMs 3000 and a hold starting at 10000, a
                            // pose at 12999 does nothing and one at 13000 completes calibration.
                            if (calibrationManager.startTimeMs == 0L) {
                                calibrationManager.startTimeMs = System.currentTimeMillis()
                            } else if (System.currentTimeMillis() - calibrationManager.startTimeMs >= calibrationManager.timeoutMs) {
                                calibrationManager.complete()
                            }
                        } else {
                            calibrationManager.startTimeMs = 0L
                        }
                    }
                    // lastStartMs takes the time of the first pose seen during calibration and is
                    // left alone while it stays positive.
                    if (calibrationManager.lastStartMs <= 0L) {
                        calibrationManager.lastStartMs = System.currentTimeMillis()
                    }
                }
                return Unit
            }
            else -> {
                val detection = value as DetectedPose
                val person = detection.person
                val timestamp = detection.timeMs
                val playerManager = host.videoPlayerManager
                // A pose is scored only when all four conditions hold; otherwise it is dropped.
                if (host.calibrationManager.finished && playerManager.prepared && playerManager.playing.get() && !playerManager.stopped) {
                    val videoScorer = host.videoScorer
                    val player = playerManager.player
                        val format = player.videoFormat
                    // The video format's width and height are each divided by 257, or give 0.0
                    // while no format is known. For 1280 by 720 that is about 4.98 and 2.80, and
                    // these are passed to onFrame along with the pose time and the player's last
                    // position.
                    val width = (format?.width ?: 0).toDouble() / 257
                    val player2 = playerManager.player
                        val format2 = player2.videoFormat
                    videoScorer.onFrame(person, timestamp, width, (format2?.height ?: 0).toDouble() / 257, playerManager.lastPosition)
                }
                return Unit
            }
        }
    }
}

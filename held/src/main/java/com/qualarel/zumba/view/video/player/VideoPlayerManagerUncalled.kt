/*
 * Runs a video player screen: streams from the presenter, the UI, the session, the cast classes
 * and the network status drive either a local ExoPlayer or a cast session. All the wiring happens
 * in the constructor, and each subscription it creates goes into one CompositeSubscription. Play
 * state and position come from the cast session while casting and from ExoPlayer otherwise. They
 * are polled every 500 ms and pushed to the UI and the session. The owner forwards onPause and
 * onResume and calls unsubscribe once at the end to release everything.
 */
package com.qualarel.zumba.view.video.player

import android.app.Activity
import android.net.Uri
import qualarel.com.zumbacommons.audio.players.exo.PlayerEvents
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.videoUrl
import com.qualarel.zumba.audio.FenmeLioAnalytics
import com.qualarel.zumba.cast.GoogleCast
import com.qualarel.zumba.cast.VideoCast
import com.qualarel.zumba.cast.model.VideoCastMedia
import com.qualarel.zumba.exoplayer.BufferControlDataSource
import com.qualarel.zumba.exoplayer.ExoPlayerHelper
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.qualarel.zumba.extensions.withLatestValueFrom
import com.qualarel.zumba.utils.ConfigurationUtils
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.snackbar.Snackbar
import okhttp3.OkHttpClient
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

//A huge class to manage all actions inside VideoPlayerActivity
class VideoPlayerManager(private val videoUI: VideoUIManager, private val activity: Activity, private val analytics: Analytics,
                         private val googleCast: GoogleCast, private val videoCast: VideoCast,
                         networkStatusManager: NetworkStatusManager, private val presenter: VideoPlayerPresenter,
                         private val videoSession: VideoSession, private val videoControls: VideoControls,
                         uiScheduler: Scheduler, private val exoPlayer: SimpleExoPlayer,
                         fenmeLioAnalytics: FenmeLioAnalytics, okHttpClient: OkHttpClient) {


    /**
     * Tagged event wrapper around the player; it supplies the track-ready, media-finished and
     * media-error streams used below.
     */
    private val playerEvents: PlayerEvents = PlayerEvents(exoPlayer, PLAYER_EVENTS)

    /**
     * Holds the subscriptions created in init so that unsubscribe() can release them in a single
     * call.
     */
    private val subscription = CompositeSubscription()

    /**
     * One factory is shared across video loads; its sources are cleared for each new video and its
     * offlineMode follows the network status.
     */
    private val controlDataSource = BufferControlDataSource.Factory(activity, okHttpClient)

    /**
     * Read once at construction and set to false after the first cast start, so later ready videos
     * play locally unless a cast is already running.
     */
    private var shouldStartWithCasting = presenter.shouldStartWithCasting()


    init {
        videoSession.setActive()

        // Ticks every 500 ms and keeps only the latest tick if the UI thread lags; the map reads
        // the getters on uiScheduler.
        val playbackState = Observable.interval(500, TimeUnit.MILLISECONDS).onBackpressureLatest()
                .observeOn(uiScheduler)
                .map { PlaybackState(isPlaying, currentPosition, bufferedPosition) }


        // replay(1).refCount() shares one timer among subscribers, stops it when none remain and
        // gives a late subscriber the last state at once.
        val playbackStateObservable = playbackState.replay(1).refCount()
        // distinctUntilChanged reports only transitions, so ticks true, true, false reach the
        // session as true, false.
        val isPlayingObservable = playbackStateObservable.map { it.isPlaying }.distinctUntilChanged().replay(1).refCount()

        val isPlayingSub = isPlayingObservable.subscribe { videoSession.setIsPlaying(it) }

        val videoLoadObservable = presenter.videoObservable
                .observeOn(uiScheduler)
                .filter { video ->
                    log(TAG, "video with id: " + video.id + " loaded. Video url:  " + video.videoUrl)
                    // This filter also runs side effects: the UI update and source clearing happen
                    // even for a video without a URL, which then goes no further.
                    videoUI.onVideoSuccess(video)
                    controlDataSource.clearSources()
                    video.videoUrl != null
                }
                .map { video ->
                    val uri = Uri.parse(video.videoUrl)
                    ExoPlayerHelper.getBufferControlMediaSource(uri, controlDataSource, false)
                }.subscribe { mediaSource ->
                    exoPlayer.prepare(mediaSource)
                    videoControls.notifyPlayRequested()
                }

        val playbackStateSub = playbackStateObservable.subscribe { videoUI.onPlaybackStateChanged(it) }

        val seekBarSub = videoUI.seekbarChange.subscribe { videoControls.seekTo(it.toLong()) }


        // Subscriptions are added right after they are created, so a single unsubscribe() stops
        // all of them.
        subscription.addAll(isPlayingSub, videoLoadObservable, playbackStateSub, seekBarSub)


        // Pairs each track-ready event with the latest video; share() lets the three chains below
        // use one upstream subscription.
        val videoWithTrackSelectorObservable = playerEvents.trackChangedAndReadyToPlay
                .mapToLatestFrom(presenter.videoObservable)
                .share()

        subscription.apply {

            val playSub = videoSession.play.subscribe { videoControls.play() }

            val chromecastSub = videoWithTrackSelectorObservable
                    .withLatestFrom(networkStatusManager.isOfflineModeObservable(), Func2 { video: Video, isOfflineMode: Boolean ->
                        controlDataSource.offlineMode = isOfflineMode
                        // Updates offlineMode as a side effect before passing the video on to the
                        // casting decision.
                        video
                    })
                    .withLatestValueFrom(presenter.playlistVideoForChromecastObservable)
                    .subscribe { (video, playlist) ->
                        if (!shouldStartWithCasting && !videoCast.isCasting) {
                            // Plays locally only when casting was not requested and no cast is
                            // running; otherwise the video, starting at position 0, and its
                            // playlist go to the cast, and the flag is cleared.
                            videoControls.play()
                        } else {
                            videoCast.startCastingIfNotStarted(VideoCastMedia(video, 0, playlist), (activity as VideoPlayerActivity).supportFragmentManager)
                            shouldStartWithCasting = false
                        }
                    }

            // Sends analytics for the ready video only after it passes passIfTrue on canPlayVideo.
            val analyticsSub = videoWithTrackSelectorObservable
                    .passIfTrue(videoSession.canPlayVideo)
                    .doOnNext { video -> analytics.sendOnVideoPlayerAction(video.name) }
                    .subscribe(fenmeLioAnalytics.videoPlayed)


            // Rewind and forward both update the cast with the playlist and video, but only while
            // casting; the local handling of these clicks is wired separately below.
            val rewindOrForwardClickSub = Observable.merge(videoUI.rewindClick, videoUI.forwardClick)
                    .mapToLatestFrom(presenter.playlistVideoForChromecastObservable)
                    .withFirstValueFrom(videoWithTrackSelectorObservable)
                    // If video is casting update it with new one
                    .subscribe { (playlist, video) ->
                        if (videoCast.isCasting) {
                            videoCast.updateCastingMedia(VideoCastMedia(video, 0, playlist))
                        }
                    }

            // A selected related video is cast as a one-item playlist.
            val relatedVideosSub = presenter.selectedRelatedVideoObservable
                    .subscribe { video ->
                        if (videoCast.isCasting) {
                            videoCast.updateCastingMedia(VideoCastMedia(video, 0, listOf(video)))
                        }
                    }

            // Local and remote end events can both fire for the same video; throttleFirst keeps
            // the first one in any 4 s window, so events at 0 s and 1.5 s advance once.
            val videoFinishedSub = Observable.merge(playerEvents.mediaFinishedObservable, googleCast.remoteMediaFinished)
                    .throttleFirst(4, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .doOnNext { resetProgress() }
                    .subscribe { presenter.playNextVideo() }

            // The overlay is shown on every error; the snackbar, and the move to the next video
            // when it is dismissed, happen only while the forward control is enabled.
            val mediaErrorObservable = playerEvents.mediaErrorObservable
                    .doOnNext { videoUI.showMediaButtons(false) }
                    .doOnNext { videoUI.showErrorOverlay() }
                    .filter { videoUI.forward.isEnabled }
                    .subscribe {
                        MessageHelper.showSuccessWithCallback(videoUI.mainView, R.string.error_default, object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                super.onDismissed(transientBottomBar, event)
                                presenter.playNextVideo()
                            }
                        })
                    }

            // Stops playback when the presenter reports a video error.
            val videoErrorSub = presenter.videoErrorObservable.subscribe { videoControls.stop() }

            addAll(
                    playSub, chromecastSub, analyticsSub, rewindOrForwardClickSub, relatedVideosSub,
                    videoFinishedSub, mediaErrorObservable, videoErrorSub)
        }


        //ALL OTHER USER ACTIONS ON EXO
        this.subscription.addAll(
                videoUI.playClick.subscribe { videoControls.playOrPause(isPlaying) },
                // If at most 5 seconds have played and there is a previous video, play it
                // otherwise play from start
                videoUI.rewindClick.mapToLatestFrom(presenter.currentPositionInPlaylist)
                        .subscribe { position -> playPreviousOrSeekToStart(position) },
                videoUI.forwardClick.subscribe { presenter.playNextVideo() },
                videoUI.backCLick.subscribe { if (ConfigurationUtils.isLandscapeOrientation(activity)) videoUI.requestOrientationChange.onNext(Any()) else closePlayer() },
                videoUI.slowMotionClick.filter { !videoCast.isCasting }
                        .doOnNext { analytics.sendOnVideoPlayerControl(VideoControl.SLOW_MOTION) }
                        .subscribe { videoControls.setPlaybackSpeed(videoUI.slowMotion, videoUI.slowMotionLand) },
                videoUI.backBy10sClick
                        .doOnNext { analytics.sendOnVideoPlayerControl(VideoControl.REWIND_10_SEC) }
                        .subscribe {
                            // Works in whole seconds and clamps at 0: 25 gives 15, and 7 gives -3,
                            // which becomes 0.
                            val position = currentPosition - BACK_BY_10_SEC
                            videoControls.seekTo(if (position < 0) 0L else position.toLong())
                        },
                videoUI.moreOptionsClick.mapToLatestFrom(presenter.videoObservable)
                        .subscribe { video -> presenter.showPlayerBottomSheet.onNext(video) })


        // Cast wiring: the cast button hands over the current position; a started or resumed
        // session pauses ExoPlayer; an ending session seeks it to the reported position and plays
        // only if canPlayVideo's latest value is true; a failed start resumes local play.
        this.subscription.addAll(

                videoUI.castButtonClick
                        .mapToLatestFrom(presenter.playlistVideoForChromecastObservable)
                        .withLatestValueFrom(presenter.videoObservable)
                        .subscribe { (videos, video) -> videoCast.setCastMedia(VideoCastMedia(video, currentPosition, videos)) },

                googleCast.castSessionStartedOrResumed().subscribe { videoControls.playExo(false) },

                googleCast.castSessionEnding().withLatestValueFrom(videoSession.canPlayVideo)
                        .subscribe { (position, b) ->
                            videoControls.seekExoPlayerTo(position)
                            videoControls.playExo(b)
                        },

                googleCast.onSessionStartFailed()
                        .subscribe { videoControls.play() })

        // The negated connection flag goes into the same playOrPause argument that the play click
        // fills with isPlaying.
        this.subscription.addAll(videoSession.canPlayVideo.subscribe { videoUI.enableCastButton(it) },
                networkStatusManager.isOfflineModeObservable().subscribe { controlDataSource.offlineMode = it },
                networkStatusManager.hasInternetConnectionObservable().subscribe { hasInternetConnection -> videoControls.playOrPause(!hasInternetConnection) })

    }

    /**
     * Ends any cast session before finishing and leaves with a slide-down animation.
     */
    private fun closePlayer() {
        googleCast.closeSession()
        activity.finish()
        activity.overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    private fun playPreviousOrSeekToStart(position: Int) {
        // position is the playlist index and currentPosition is in seconds. At 8 s into index 2
        // the video seeks to 0; at 3 s into index 2 the previous video plays; at index 0 it always
        // seeks to 0.
        if (currentPosition > 5 || position <= 0) {
            videoControls.seekTo(0)
        } else {
            presenter.playPreviousVideo()
        }
    }

    /**
     * While casting the remote state is used; locally this is playWhenReady, which reflects the
     * play request rather than actual frames rendering.
     */
    private val isPlaying: Boolean
        get() = if (videoCast.isCasting) {
            videoCast.isPlaying
        } else {
            exoPlayer.playWhenReady
        }

    /**
     * Pauses and rewinds the finished video before the presenter moves on to the next one.
     */
    private fun resetProgress() {
        videoControls.pause()
        videoControls.seekTo(0)
    }

    /**
     * Whole seconds, truncated, for example 12,900 ms becomes 12; this matches the seconds used
     * for seeking and the 5 s rewind rule.
     */
    private val currentPosition: Int
        get() = if (videoCast.isCasting) {
            videoCast.currentPosition()
        } else {
            (exoPlayer.currentPosition / 1000).toInt()
        }

    /**
     * While casting the buffered position is always reported as 0.
     */
    private val bufferedPosition: Int
        get() = if (videoCast.isCasting) {
            0
        } else {
            (exoPlayer.bufferedPosition / 1000).toInt()
        }

    /**
     * Pauses ExoPlayer directly; onResume does not restart it.
     */
    fun onPause() {
        videoControls.onPause()
        videoControls.playExo(false)
    }

    fun onResume() {
        videoControls.onResume()
    }

    /**
     * While live casting the session's playing flag is left unchanged so that it keeps tracking
     * remote playback; subscriptions stop before the controls are cleaned.
     */
    fun unsubscribe() {
        // Reset if user is not casting
        if (!googleCast.isCastingLive) {
            videoSession.setIsPlaying(false)
        }
        subscription.unsubscribe()
        videoControls.clean()
    }

    companion object {
        private val TAG = "VideoPlayerManager"
        private val PLAYER_EVENTS = "VIDEO_PLAYER"

        /**
         * In seconds, the same unit as currentPosition.
         */
        private val BACK_BY_10_SEC = 10
    }

}

/*
 * Connects a video player screen's views to an ExoPlayer instance, a VideoPlayerPresenter and
 * GoogleCast state. It exposes view clicks as shared observables for outside consumers, and in
 * init it places its own reactions to presenter and cast streams in one CompositeSubscription.
 * Whether the controls are visible is decided in one merged stream fed by touches, control clicks,
 * loading and error events, cast sessions, orientation changes and a five-second idle timer.
 * Orientation requests flip the activity to the opposite sensor orientation and, when the
 * accelerometer check passes, return it to free sensor rotation three seconds later. Callers push
 * playback progress through onPlaybackStateChanged and video metadata through onVideoSuccess, and
 * must emit onOrientationChanged after a configuration change; unsubscribe is the final call.
 */
package com.qualarel.zumba.view.video.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.qualarel.zumba.R
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.videoUrl
import com.qualarel.zumba.cast.CastViewController
import com.qualarel.zumba.cast.CustomCastButton
import com.qualarel.zumba.cast.GoogleCast
import com.qualarel.zumba.extensions.composeClicks
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.utils.ConfigurationUtils
import com.qualarel.zumba.utils.DateTimeUtils
import com.qualarel.zumba.utils.SystemUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxSeekBar
import com.victor.loading.rotate.RotateLoading
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Init looks up some controls on the given view and others on the activity and subscribes to
 * everything at once, so every expected id must already be present in both before construction.
 */
class VideoUIManager(view: View,
                     activity: Activity,
                     presenter: VideoPlayerPresenter,
                     googleCast: GoogleCast,
                     exoPlayer: SimpleExoPlayer) {

    private val activity: Activity
    private val googleCast: GoogleCast
    private val exoPlayer: SimpleExoPlayer

    /**
     * Holds every subscription created in init; only unsubscribe ends them.
     */
    val subscription: CompositeSubscription

    val mainView: View
    val exoPlayerView: PlayerView
    val slowMotion: View
    val slowMotionLand: View
    val forward: ImageView

    private val progressVideoPlayer: RotateLoading
    private val seekbarContainer: View
    private val playbackButtons: View
    private val buttonsDim: View
    private val play: ImageView
    private val title: TextView
    private val titleContainer: View
    private val appBarLayout: AppBarLayout
    private val collapsingToolbarLayout: CollapsingToolbarLayout
    private val exoContentFrame: View
    private val currentTime: TextView
    private val overallTime: TextView
    private val seekbar: SeekBar
    private val castingMessage: TextView

    private val menuExtendedLand: LinearLayout
    private val castButton: CustomCastButton
    private val castButtonLand: CustomCastButton

    /**
     * Private channel for show/hide requests coming through showMediaButtons. Its values drive
     * visibility directly, and its true values are also the trigger handed to refreshWhen for the
     * idle timer. As a PublishSubject it keeps no value, so only requests made after init take
     * effect.
     */
    private val showPlayerButtons: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Any emission asks for an orientation flip; two subscribers in init react to it, one
     * immediately and one after a delay.
     */
    val requestOrientationChange: PublishSubject<Any> = PublishSubject.create()
    /**
     * Never emitted here; the owner must emit it after a configuration change so the padding and
     * sizes are recomputed and the controls are hidden.
     */
    val onOrientationChanged: PublishSubject<Any> = PublishSubject.create()

    /**
     * Click streams are shared so that init's subscriptions and outside subscribers reuse one
     * binding instead of each attaching its own listener to the same view.
     */
    val playClick: Observable<Void>
    val rewindClick: Observable<Void>
    val forwardClick: Observable<Void>
    val backCLick: Observable<Void>
    val seekbarChange: Observable<Int>
    val castButtonClick: Observable<Any>
    val moreOptionsClick: Observable<Any>
    val backBy10sClick: Observable<Any>
    val slowMotionClick: Observable<Any>

    init {
        this.activity = activity
        this.googleCast = googleCast
        this.exoPlayer = exoPlayer

        menuExtendedLand = view.findViewById(R.id.video_player_menu_extended_land)

        progressVideoPlayer = view.findViewById(R.id.video_player_progress)

        seekbarContainer = view.findViewById(R.id.video_player_seekbar_menu)
        playbackButtons = view.findViewById(R.id.video_player_menu)
        buttonsDim = view.findViewById(R.id.video_player_dim)
        play = view.findViewById(R.id.video_player_play_pause)
        title = view.findViewById(R.id.video_player_title)
        titleContainer = view.findViewById(R.id.title_container)
        appBarLayout = view.findViewById(R.id.video_appbar_layout)
        collapsingToolbarLayout = view.findViewById(R.id.video_collapsing_toolbar)

        exoContentFrame = view.findViewById(R.id.exo_content_frame)
        currentTime = view.findViewById(R.id.video_player_actual_time)
        overallTime = view.findViewById(R.id.video_player_duration)
        seekbar = view.findViewById(R.id.video_player_seekbar)
        castingMessage = view.findViewById(R.id.video_player_cast_message)

        castButton = view.findViewById(R.id.video_player_media_route)
        castButtonLand = view.findViewById(R.id.video_player_media_route_land)

        mainView = view.findViewById(R.id.video_player_main)
        exoPlayerView = view.findViewById(R.id.video_player_view)
        this.slowMotion = view.findViewById(R.id.video_player_slow_motion)
        this.slowMotionLand = view.findViewById(R.id.video_player_slow_motion_land)
        this.forward = view.findViewById(R.id.video_player_forward)

        this.playClick = RxView.clicks(play).share()
        this.rewindClick = RxView.clicks(activity.findViewById<ImageView>(R.id.video_player_rewind)).share()
        this.forwardClick = RxView.clicks(forward).share()
        this.backCLick = RxView.clicks(activity.findViewById<ImageView>(R.id.video_player_back)).share()
        // userChanges reports only changes made by the user, so progress set in
        // onPlaybackStateChanged does not feed back into this stream.
        this.seekbarChange = RxSeekBar.userChanges(seekbar).share()
        this.castButtonClick = composeClicks(castButton, castButtonLand).share()
        this.moreOptionsClick = composeClicks(
                activity.findViewById<ImageView>(R.id.video_player_more_options),
                activity.findViewById<ImageView>(R.id.video_player_more_options_land))
                .share()
        this.backBy10sClick = composeClicks(
                activity.findViewById<ImageView>(R.id.video_player_back_10_sec),
                activity.findViewById<ImageView>(R.id.video_player_back_10_sec_land))
                .share()
        this.slowMotionClick = composeClicks(
                slowMotion,
                slowMotionLand)
                .share()

        // Attaches the player to the view; the same player is released in unsubscribe.
        exoPlayerView.player = exoPlayer

        // The spinner runs from construction until the presenter's first response or error stops
        // it, and it restarts on every videoLoading value.
        progressVideoPlayer.start()

        // Applies the layout for the starting orientation once; later changes arrive through
        // onOrientationChanged.
        this.seekbarPaddingDependsOnScreenOrientation()

        CastViewController.manageGoogleCastAvailability(googleCast, castButton, castButtonLand)

        // A requestOrientationChange first locks the activity to the opposite orientation: if the
        // reported orientation is portrait it gets sensor landscape, otherwise sensor portrait.
        // The accelerometer check runs when the request arrives, and if it passes, the activity
        // returns to free sensor rotation three seconds later. The cast overlay starts from
        // isCastingLive at subscription time. After that it is shown on session start or resume
        // and hidden on session ending, start failure or cast error.
        subscription = CompositeSubscription(
                RxView.touches(exoPlayerView)
                        .filter { ev -> ev.actionMasked == MotionEvent.ACTION_DOWN }
                        .subscribe {
                            // Reacts to ACTION_DOWN only, so one tap toggles once: hidden buttons
                            // are shown and visible ones are hidden.
                            showMediaButtons(playbackButtons.visibility != View.VISIBLE)
                        },
                Observable.merge(playClick, rewindClick, forwardClick, seekbarChange).subscribe { aVoid -> showMediaButtons(true) },
                composeClicks(
                        activity.findViewById<ImageView>(R.id.video_player_expand_view),
                        activity.findViewById<ImageView>(R.id.video_player_expand_view_land))
                        .subscribe { aVoid -> requestOrientationChange.onNext(Any()) },
                presenter.shouldEnableNextButton.subscribe { aBoolean -> enableControlButton(forward, aBoolean) },
                requestOrientationChange
                        .filter { SystemUtils.accelerometerEnabled(activity) }
                        .delay(3, TimeUnit.SECONDS)
                        .subscribe { x -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR },
                requestOrientationChange.subscribe { aVoid ->
                    activity.requestedOrientation =
                            if (ConfigurationUtils.getOrientation(activity) == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                },
                Observable.merge(
                        googleCast.castSessionStartedOrResumed().mapToTrue(),
                        googleCast.castSessionEnding().mapToFalse(),
                        googleCast.onSessionStartFailed().mapToFalse(),
                        googleCast.onCastError().mapToFalse(),
                        Observable.just(googleCast.isCastingLive()))
                        .subscribe { visibility ->
                            activity.findViewById<FrameLayout>(R.id.video_player_overlay_cast).setVisible(visibility)
                        },
                onOrientationChanged.subscribe { aVoid -> this.seekbarPaddingDependsOnScreenOrientation() },

                // related videos
                presenter.relatedVideosProgress
                        .subscribe { show ->
                            val relatedProgress = activity.findViewById<FrameLayout>(R.id.video_player_related_progress)
                            // Shown while the presenter reports related videos loading and hidden
                            // when it reports false.
                            relatedProgress.setVisible(show)
                        },
                // related videos errors are ignored
                presenter.relatedVideosErrorObservable.subscribe { },

                // error handling
                presenter.videoLoading
                        .doOnNext { aBoolean -> showMediaButtons(false) }
                        .subscribe { loading -> progressVideoPlayer.start() },

                presenter.videoResponseOrError
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { aBoolean -> showMediaButtons(true) }
                        .subscribe { aBoolean -> progressVideoPlayer.stop() },

                presenter.videoObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { video -> title.text = video.name },
                Observable.merge(
                        presenter.videoErrorObservable.map { aVoidMaybe -> true },
                        presenter.videoLoading.map { aBoolean -> false })
                        .subscribe { error ->
                            showMediaButtons(false)
                            // A video error shows the error overlay, and any new videoLoading
                            // value hides it, so starting a reload clears an earlier error; both
                            // paths hide the controls first.
                            showErrorOverlay(error)
                        },

                // show / hide player buttons
                Observable.merge(
                        showPlayerButtons
                                .onBackpressureLatest()
                                .filter { loading -> !googleCast.isCastingLive() },
                        // input 'true' when cast starts, 'false' when it ends
                        googleCast.castSessionStartedOrResumed().mapToTrue(),
                        googleCast.castSessionEnding().mapToFalse(),
                        // input 'false' when orientation changed
                        onOrientationChanged.mapToFalse().filter { next -> !googleCast.isCastingLive() },
                        // input 'false' when idle (5 sec) after showing player buttons
                        Observable
                                .timer(5, TimeUnit.SECONDS)
                                .onBackpressureLatest()
                                .observeOn(AndroidSchedulers.mainThread())
                                .refreshWhen(showPlayerButtons
                                        .filter { aBoolean -> aBoolean == true }
                                        .toAny())
                                .map { o -> false }
                                .filter { show -> !googleCast.isCastingLive() })

                        .startWith(false)
                        .subscribe { show -> playerMenuVisibility(show) })
    }

    /**
     * Padding of seekbar and menu container depends on screen orientation
     */
    private fun seekbarPaddingDependsOnScreenOrientation() {
        val isLandscapeOrientation = ConfigurationUtils.isLandscapeOrientation(activity)

        val bottomPadding = activity.resources.getDimensionPixelSize(
                if (isLandscapeOrientation)
                    R.dimen.seekbar_menu_margin_bottom_horizontal
                else
                    R.dimen.seekbar_menu_margin_bottom_vertical)
        seekbarContainer.setPadding(0, 0, 0, bottomPadding)

        // In landscape the app bar and toolbar fill the parent, the video stretches to fill its
        // frame and the content frame wraps its content. In portrait the bars wrap their content,
        // the video is zoomed and cropped to fill, and the content frame takes the fixed portrait
        // height.
        appBarLayout.layoutParams.height = if (isLandscapeOrientation) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        collapsingToolbarLayout.layoutParams.height = if (isLandscapeOrientation) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        exoPlayerView.resizeMode = if (isLandscapeOrientation) AspectRatioFrameLayout.RESIZE_MODE_FILL else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        exoContentFrame.layoutParams.height = if (isLandscapeOrientation) ViewGroup.LayoutParams.WRAP_CONTENT else activity.resources.getDimensionPixelSize(R.dimen.video_player_portrait_height)
    }

    /**
     * Receives every value of the merged visibility stream from init, which starts with false so
     * the controls begin hidden. Manual requests and orientation changes are dropped while casting
     * live, whereas cast start forces the controls shown and cast end hides them.
     */
    private fun playerMenuVisibility(show: Boolean) {
        seekbarContainer.setVisible(show)
        playbackButtons.setVisible(show)
        buttonsDim.setVisible(show)

        // The extended landscape menu and title appear only when the controls are shown in
        // landscape; in portrait they stay hidden even when the other controls are shown.
        val showExtendedLand = ConfigurationUtils.isLandscapeOrientation(activity) && show
        menuExtendedLand.setVisible(showExtendedLand)
        title.setVisible(showExtendedLand)
        // Gives the title area a solid background only while the extended menu is visible, and
        // makes it transparent otherwise.
        titleContainer.setBackgroundResource(if (showExtendedLand) R.color.video_player_expanded_menu else android.R.color.transparent)
    }

    /**
     * Entry point for show/hide requests. A true value is also fed to the idle timer's
     * refreshWhen, while false hides the controls at once unless casting live.
     */
    fun showMediaButtons(show: Boolean) {
        showPlayerButtons.onNext(show)
    }

    /**
     * A disabled button is dimmed to half opacity as well as made unclickable; init applies this
     * to the forward button from shouldEnableNextButton.
     */
    private fun enableControlButton(v: View, enable: Boolean) {
        v.alpha = if (enable) 1.0f else 0.5f
        v.isEnabled = enable
    }

    /**
     * Sets the seekbar range from the duration. onPlaybackStateChanged sets progress from
     * currentPosition, so both values must use the same unit for the thumb to track. A null
     * videoUrl shows the error overlay and a non-null one hides it.
     */
    fun onVideoSuccess(video: Video) {
        overallTime.text = DateTimeUtils.getTrackTime(video.duration)
        seekbar.max = video.duration.toInt()
        showErrorOverlay(video.videoUrl == null)
    }

    /**
     * Looks up the overlay on the activity on each call; the default argument shows it.
     */
    fun showErrorOverlay(show: Boolean = true) {
        val overlay = activity.findViewById<FrameLayout>(R.id.video_player_overlay_error)
        overlay.setVisible(show)
    }

    /**
     * Called per playback update. The buffered position drives the secondary progress, and
     * isPlaying selects the stop icon while playing and the play icon otherwise. The cast message
     * falls back to "..." when the device name is null or empty.
     */
    fun onPlaybackStateChanged(state: PlaybackState) {
        currentTime.text = DateTimeUtils.getTrackTime(state.currentPosition)
        seekbar.progress = state.currentPosition.toInt()
        seekbar.secondaryProgress = state.bufferedPosition.toInt()
        play.setImageResource(if (state.isPlaying) R.drawable.ic_stop_player else R.drawable.ic_play_player)

        castingMessage.text = String.format(activity.getString(R.string.video_player_cast_info),
                if (googleCast.deviceName().isNullOrEmpty()) "..." else googleCast.deviceName())
    }

    /**
     * Applies to both the portrait and the landscape cast buttons.
     */
    fun enableCastButton(canPlay: Boolean) {
        castButton.isEnabled = canPlay
        castButtonLand.isEnabled = canPlay
    }

    /**
     * Ends all subscriptions from init, then releases the player; neither the manager nor its
     * player should be used afterwards.
     */
    fun unsubscribe() {
        subscription.unsubscribe()
        exoPlayer.release()
    }
}

/*
 * Wires the video player screen at construction: it resolves a player layout binding from child
 * views of the player, installs the loading spinner, lays the screen out once, binds the cast
 * buttons, and then subscribes view events and presenter streams into one CompositeSubscription.
 * Each subscriber is a PlayerStateHandler, PlayerActionHandler or other function object that reads
 * this controller's public fields, so property initialisers and init run in declaration order
 * before any value arrives. The subjects act as shared channels: handlers push into menuVisibility
 * and videoSubject, and the merged menu stream ends in PlayerStateHandler kind 6, which shows or
 * hides the overlay controls.
 */
package app.player.support

import com.qualarel.zumba.R
import interop.toV1Observable
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import app.cast.CastButtonBinder
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxSeekBar
import rx.android.schedulers.AndroidSchedulers
import com.qualarel.zumba.preferences.UserPreferences
import app.remote.RemoteRoutes
import app.ui.binding.ButtonTextBinding
import app.ui.binding.MainScreenBinding
import app.ui3.UiViewHelpers as UiHelpers
import app.view.PlayerBinding
import com.qualarel.zumba.extensions.composeClicks
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.toUnit
import cast.session.CastSessionRepository
import com.qualarel.zumba.cast.SessionEvent
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import com.qualarel.zumba.widget.RotateLoadingDrawable
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import androidx.viewbinding.ViewBindings

/**
 * Wires the video player screen's views to the presenter and keeps the menu, orientation and
 * layout state in sync.
 */
class VideoPlayerController(val binding: MainScreenBinding,
                            val activity: VideoPlayerActivity,
                            presenter: VideoPlayerPresenter,
                            val cast: CastSessionRepository,
                            val remoteRoutes: RemoteRoutes,
                            val userPreferences: UserPreferences) {
    var suppressAutoHide = false
    /**
     * Its changes stream drives the orientation lock (kind 10) and gates the delayed orientation
     * restore after a videoSubject emission.
     */
    val rotationObserver = RotationObserver(activity)
    /**
     * Assigned once in init from child views of the player, or the constructor throws;
     * updateLayout sets its height.
     */
    val layoutBinding: ButtonTextBinding
    /**
     * One input of the merged menu stream: true values come from touches and control clicks, and a
     * true value also restarts the five-second auto-hide timer through the refreshWhen gate.
     */
    val menuVisibility = PublishSubject.create<Boolean>()
    /**
     * Fed by expand-view clicks through kind 7; each emission toggles orientation through
     * PlayerActionHandler kind 2 and, combined with rotation states and filtered to true, restores
     * sensor orientation three seconds later on the computation scheduler.
     */
    val videoSubject = PublishSubject.create<Any>()
    /**
     * Each emission refreshes the layout through PlayerActionHandler kind 0 and is mapped to false
     * in the menu stream.
     */
    val layoutSubject = PublishSubject.create<Any>()
    /**
     * share() lets several subscribers use one underlying click listener; these four streams are
     * merged to show the menu.
     */
    val playPauseClicks = RxView.clicks(binding.playButton).share()
    val seekBarClicks = RxView.clicks(binding.seekBar).share()
    val seekClicks = RxView.clicks(binding.videoPlayerForward).share()
    val closeClicks = RxView.clicks(binding.videoPlayerClose).share()
    /**
     * The controls image view is cast to SeekBar here, so the layout must supply a SeekBar in that
     * slot.
     */
    val seekBarProgress = RxSeekBar.userChanges(binding.controlsBinding.image as SeekBar).share()
    val moreOptionsClicks = composeClicks(binding.leftPanelBinding.playButton,
        binding.rightPanelBinding.playButton).share()
    val back10Clicks = composeClicks(binding.leftPanelBinding.playAction,
        binding.rightPanelBinding.playAction).share()
    val slowMotionClicks = composeClicks(binding.leftPanelBinding.stopButton,
        binding.rightPanelBinding.stopButton).share()
    /**
     * Tinted once here, set as the progress view's indeterminate drawable in init, and later
     * started or stopped by PlayerStateHandler kind 1.
     */
    val loadingDrawable: RotateLoadingDrawable = RotateLoadingDrawable(activity).apply {
        color = activity.getColor(R.color.video_player_loading_color)
    }
    /**
     * Holds every subscription made in init so they can be released together.
     */
    val subscriptions: CompositeSubscription

    /**
     * Full screen means landscape or picture-in-picture; for example portrait while in PiP still
     * counts, giving match_parent bars and fit resize mode.
     */
    fun updateLayout() {
        val pip = activity.isInPictureInPictureMode
        val config = activity.resources.configuration

        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

        val isFullScreen = isLandscape || pip

        binding.appBar.layoutParams.height =
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.collapsingToolbar.layoutParams.height =
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

        // Full screen fits the whole video inside the view; otherwise zoom fills the fixed-height
        // area.
        binding.player.resizeMode =
            if (isFullScreen) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        // In full screen the player layout wraps its content; otherwise it is fixed to the
        // video_player_height dimension.
        layoutBinding.rootView.layoutParams.height =
            if (isFullScreen) ViewGroup.LayoutParams.WRAP_CONTENT
            else activity.resources.getDimensionPixelSize(R.dimen.video_player_height)

        // The close button is hidden while in picture-in-picture.
        UiHelpers.setVisibilityOrHide(binding.videoPlayerClose, 2, !pip)
    }

    init {
        val player: View = binding.player

        // Every child view the player layout binding needs must exist; the id of the first missing one is reported.
        var missingId = R.id.exo_artwork
        var bound: ButtonTextBinding? = null
        if (ViewBindings.findChildViewById<AppCompatImageView>(player, R.id.exo_artwork) != null) {
            val contentFrame = ViewBindings.findChildViewById<AspectRatioFrameLayout>(player, R.id.exo_content_frame)
            if (contentFrame != null) {
                missingId = R.id.exo_overlay
                if (ViewBindings.findChildViewById<FrameLayout>(player, R.id.exo_overlay) != null) {
                    missingId = R.id.exo_shutter
                    if (ViewBindings.findChildViewById<AppCompatImageView>(player, R.id.exo_shutter) != null) {
                        missingId = R.id.exo_subtitles
                        if (ViewBindings.findChildViewById<SubtitleView>(player, R.id.exo_subtitles) != null) {
                            // The binding is built only when all five child lookups succeed,
                            // reusing the content frame found above.
                            bound = ButtonTextBinding(player, contentFrame, 5)
                        }
                    }
                }
            } else {
                // The content frame is checked on its own because its lookup result is kept for
                // the binding.
                missingId = R.id.exo_content_frame
            }
        }
        // missingId is advanced before each lookup, so it names the first view that failed; for
        // example a missing exo_overlay reports exo_overlay.
        layoutBinding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + player.resources.getResourceName(missingId))

        binding.videoPlayerProgress.indeterminateDrawable = loadingDrawable
        loadingDrawable.start()
        // Must run after layoutBinding is assigned, since updateLayout writes its height.
        updateLayout()
        CastButtonBinder.setupCastButtons(cast, remoteRoutes, userPreferences,
            binding.leftPanelBinding.mediaRouteButton, binding.rightPanelBinding.mediaRouteButton)

        // The same rotation stream is read twice below, once for orientation locking and once to
        // gate the delayed restore.
        @Suppress("UNCHECKED_CAST")
        val castMessengerStates = rotationObserver.changes

        // Touches that pass the mapper toggle the menu, play, seek and seek-bar changes show it,
        // loading flags set the forward button, player data sets the subtitle, and presenter
        // progress, pause, load and error streams drive the progress, spinner, title and error
        // overlay. Errors map to true and pauses to false for the error overlay. The menu stream
        // starts with false, so the controls begin hidden, and it is observed on the main thread
        // before kind 6 touches views.
        subscriptions = CompositeSubscription(
            RxView.touches(binding.player)
                .filter { VideoPlayerMapper(26)(it) as Boolean }
                .subscribe(FunctionAdapter(24, PlayerStateHandler(this, 4))),
            Observable.merge(Observable.from(arrayOf<Observable<*>>(playPauseClicks, seekBarClicks, seekClicks, seekBarProgress)))
                .subscribe(PlayerActionHandler(this, 1)),
            RxView.clicks(binding.videoPlayerExpandView)
                .subscribe(FunctionAdapter(25, PlayerStateHandler(this, 7))),
            presenter.isLoadingObservable
                .subscribe(FunctionAdapter(26, PlayerStateHandler(this, 8))),
            presenter.playerDataDistinct
                .subscribe(FunctionAdapter(19, PlayerStateHandler(this, 9))),
            RxView.clicks(binding.subtitleText)
                .subscribe(FunctionAdapter(27, VideoPlayerFunctions(presenter, 15))),
            castMessengerStates.subscribe(FunctionAdapter(28, PlayerStateHandler(this, 10))),
            videoSubject.mapToLatestFrom(castMessengerStates)
                .filter { it == true }
                .toUnit()
                .delay(3L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe(FunctionAdapter(29, PlayerStateHandler(this, 11))),
            videoSubject.subscribe(PlayerActionHandler(this, 2)),
            layoutSubject.subscribe(PlayerActionHandler(this, 0)),
            presenter.showProgressObservable
                .subscribe(FunctionAdapter(16, PlayerStateHandler(this, 0))),
            presenter.loadErrorObservable
                .subscribe(FunctionAdapter(15, VideoPlayerMapper(27))),
            presenter.pauseObservable.mapToFalse()
                .subscribe(FunctionAdapter(17, PlayerStateHandler(this, 1))),
            presenter.videoLoadedObservable
                .subscribe(FunctionAdapter(18, PlayerStateHandler(this, 2))),
            Observable.merge(presenter.errorObservable.mapToTrue(), presenter.pauseObservable.mapToFalse())
                .subscribe(FunctionAdapter(20, PlayerStateHandler(this, 3))),
            Observable.merge(Observable.from(arrayOf<Observable<*>>(
                menuVisibility
                    .asObservable(),
                toV1Observable(cast.sessions.filter { it is SessionEvent.SessionStarted || it is SessionEvent.SessionResumed }, BackpressureStrategy.BUFFER)
                    .mapToTrue(),
                toV1Observable(cast.sessions.filter { it is SessionEvent.SessionEnding }, BackpressureStrategy.BUFFER)
                    .mapToFalse(),
                layoutSubject
                    .mapToFalse(),
                Observable.timer(5L, TimeUnit.SECONDS, Schedulers.computation())
                    .asObservable()
                    .refreshWhen(menuVisibility
                        .filter { VideoPlayerMapper(28)(it) as Boolean }
                        .toUnit() as Observable<Any>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { PlayerStateHandler(this, 5)(it) as Boolean }
                    .mapToFalse(),
            ))).startWith(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionAdapter(23, PlayerStateHandler(this, 6))),
        )
    }
}

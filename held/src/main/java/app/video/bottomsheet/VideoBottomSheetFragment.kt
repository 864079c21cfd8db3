package app.video.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsTracker
import app.audio.session.AudioSession
import app.common.Provider2
import app.effects.ComposeLambda
import features.FeatureFlag
import app.rating.RatedMediaViewModel
import app.rating.RatingStarsView
import qualarel.com.zumbacommons.extensions.BindingCallback
import app.player.state.BaseLifecycleFragment
import bundles.getParcelableCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.BottomSheetVideoBinding
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.meldetor.shared.api.model.Video
import disposables.DisposableBag
import fragments.requireArgs
import host.PlayerHost
import app.common.createViewBinding
import views.showIf
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

open class VideoBottomSheetFragment : BaseLifecycleFragment() {
    public lateinit var presenter: AbstractVideoPresenter
    public lateinit var audioSession: AudioSession
    public lateinit var analytics: AnalyticsTracker
    public lateinit var ratingPresenterProvider: Provider2
    public var choreoNotes: String? = null
    public lateinit var video: Video

    /**
     * The binding comes from the shared BottomSheetBindFunction.INSTANCE.
     */
    public val binding: BottomSheetVideoBinding by this.createViewBinding(BottomSheetBindFunction.INSTANCE)

    /**
     * Outside a PlayerHost the intent is started directly. Inside one, the host must be a
     * VideoPlayerActivity, and the launch goes through its launchFromPlayer.
     */
    public fun launch(intent: Intent) {
        val host = activity as? PlayerHost
        if (host == null) {
            startActivity(intent)
            return
        }
        val player = host as VideoPlayerActivity
        player.launchFromPlayer({ startActivity(intent) }, { player.startActivity(intent) })
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // The inflater is cloned with the bottom sheet theme, so the layout is styled the same
        // whatever the host activity's theme is.
        val inflaterWithTheme = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.AppTheme_AppBottomSheetDialogTheme))
        val bottomSheetView = inflaterWithTheme.inflate(R.layout.bottom_sheet_video, container, false)
        return bottomSheetView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val views = binding
        super.onViewCreated(view, bundle)
        // The host activity must be a WrapperActivity. It supplies the container that all
        // snackbars use.
        val activity = activity as WrapperActivity
        val snackbarContainer = activity.getSnackbarContainer()
        // extra_video is required, and the !! throws if it is missing. extra_choreo_notes is
        // optional.
        this.video = requireArgs().getParcelableCompat("extra_video", Video::class.java)!!
        this.choreoNotes = requireArgs().getString("extra_choreo_notes")
        // These visibility checks must match the !! in VideoSheetAction for the related song and
        // the choreo notes.
        binding.videoBsRelatedSong.showIf(2, video.relatedMusic != null)
        binding.videoBsChoreoNotes.showIf(2, choreoNotes != null)
        binding.videoBsTitle.text = video.name
        val ratingTitle = video.name
        val isRatingEnabled = presenter.features.isEnabled(FeatureFlag.RATINGS)
        // With ratings on, the plain title is hidden and the rating widget shows the video name
        // instead.
        views.videoBsTitle.showIf(2, !isRatingEnabled)
        views.ratingsContainer.root.showIf(2, isRatingEnabled)
        if (isRatingEnabled) {
            // The provider result must be a RatedMediaViewModel.
            val ratingPresenter = ratingPresenterProvider.get() as RatedMediaViewModel
            val ratingDisposable = RatingStarsView(
                ratingPresenter,
                ratingTitle,
                R.string.rating_stars_bottom_sheet,
                views.ratingsContainer,
                ComposeLambda(snackbarContainer, 10),
            ).bind()
            (disposer.composite as DisposableBag).add(ratingDisposable)
        }
        (disposer.composite as DisposableBag).add(presenter.disposables)
        // Each ActionHandler index, 0 to 6, is paired with its own action.
        subscribe(presenter.viewState, ActionHandler(4, BindingCallback(18, views, this)))
        subscribe(presenter.favoriteChanged, ActionHandler(5, SnackbarCallback(snackbarContainer, this, 0)))
        subscribe(presenter.errors, ActionHandler(6, SnackbarCallback(snackbarContainer, this, 1)))
        subscribe(presenter.loading, views.progressLayout.baseProgress.visibility())
        subscribe(views.videoBsFavUnfav.clicks(), ActionHandler(0, VideoSheetAction(this, 0)))
        subscribe(views.videoBsAddToPlaylist.clicks(), ActionHandler(1, VideoSheetAction(this, 1)))
        subscribe(views.videoBsRelatedSong.clicks(), ActionHandler(2, VideoSheetAction(this, 2)))
        subscribe(views.videoBsChoreoNotes.clicks(), ActionHandler(3, VideoSheetAction(this, 3)))
    }

    companion object
}

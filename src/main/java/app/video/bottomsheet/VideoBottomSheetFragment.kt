/*
 * Shows the options sheet for one video. It reads the video and its optional choreo-notes URL from
 * the arguments, shows or hides rows to match, and binds a star rating when the RATINGS feature is
 * on. Presenter streams drive the binding, the favourite and error snackbars, and the progress
 * view. Clicks on four rows reach VideoSheetAction kinds 0–3, which read the video, choreoNotes,
 * analytics and audioSession fields back from this fragment and leave through launch. The injected
 * lateinit fields must be set before onViewCreated. Rating and presenter disposables are collected
 * in disposer and cleared in onDestroyView.
 */
package app.video.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsTracker
import app.player.PlayerSessionController
import app.inject.Provider2
import features.FeatureFlag
import app.rating.RatedMediaViewModel
import app.rating.RatingStarsView
import qualarel.com.zumbacommons.extensions.BindingCallback
import app.ui3.UiViewHelpers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.player.state.BaseLifecycleFragment
import bundles.getParcelableCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.BottomSheetVideoBinding
import app.main2.BaseNavigationActivity as WrapperActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import fragments.requireArgs
import videoplayer.VideoPlayerContract as PlayerHost
import app.common.createViewBinding
import app.ui3.setVisibilityOrHide as showIf
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

open class VideoBottomSheetFragment : BaseLifecycleFragment() {
    /**
     * These four lateinit fields are injected; reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var presenter: VideoFavoriteStore
    public lateinit var audioSession: PlayerSessionController
    public lateinit var analytics: AnalyticsTracker
    public lateinit var ratingPresenterProvider: Provider2
    /**
     * Stays null when "extra_choreo_notes" is absent; the choreo-notes row is then hidden, and
     * VideoSheetAction kind 3 dereferences this with !!.
     */
    public var choreoNotes: String? = null
    /**
     * Assigned in onViewCreated from the "extra_video" argument.
     */
    public lateinit var video: Video

    /**
     * The binding comes from BottomSheetVideoBinding.bind (what the shared BottomSheetBindFunction.INSTANCE calls).
     */
    public val binding: BottomSheetVideoBinding by this.createViewBinding(BottomSheetVideoBinding::bind)

    public fun launch(intent: Intent) {
        // Outside a player host, the intent is started directly from the fragment.
        val host = activity as? PlayerHost
        if (host == null) {
            startActivity(intent)
            return
        }
        // Any PlayerHost that is not a VideoPlayerActivity throws here. The intent is handed to
        // setPipCallbacks as two starters, one from the fragment and one from the activity.
        val player = host as VideoPlayerActivity
        player.setPipCallbacks({ startActivity(intent) }, { player.startActivity(intent) })
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // Wrapping the activity in the sheet theme makes the layout inflate with
        // AppTheme_AppBottomSheetDialogTheme, whatever theme the host uses.
        val inflaterWithTheme = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.AppTheme_AppBottomSheetDialogTheme))
        // attachToRoot is false, so the fragment framework attaches the returned view itself.
        val bottomSheetView = inflaterWithTheme.inflate(R.layout.bottom_sheet_video, container, false)
        return bottomSheetView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val views = binding
        super.onViewCreated(view, bundle)
        // The host must be a BaseNavigationActivity, or this cast throws.
        val activity = activity as WrapperActivity
        val snackbarContainer = activity.getSnackbarContainer()
        // A missing "extra_video" argument throws a NullPointerException through the !!.
        this.video = requireArgs().getParcelableCompat("extra_video", Video::class.java)!!
        this.choreoNotes = requireArgs().getString("extra_choreo_notes")
        // The related-song row is shown only when relatedMusic is set, so VideoSheetAction kind 2
        // is only clicked when its !! holds.
        binding.videoBsRelatedSong.showIf(2, video.relatedMusic != null)
        binding.videoBsChoreoNotes.showIf(2, choreoNotes != null)
        binding.videoBsTitle.text = video.name
        val ratingTitle = video.name
        val isRatingEnabled = presenter.featuresManager.isFeatureEnabled(FeatureFlag.RATINGS)
        // The plain title and the ratings container are never both visible; with ratings on, the
        // name is passed to RatingStarsView as ratingTitle.
        views.videoBsTitle.showIf(2, !isRatingEnabled)
        views.ratingsContainer.root.showIf(2, isRatingEnabled)
        if (isRatingEnabled) {
            val ratingPresenter = ratingPresenterProvider.get() as RatedMediaViewModel
            val ratingDisposable = RatingStarsView(
                ratingPresenter,
                ratingTitle,
                R.string.rating_stars_bottom_sheet,
                views.ratingsContainer,
                { e: Throwable -> UiViewHelpers.makeErrorSnackbar(snackbarContainer, e).show() },
            ).bind()
            (disposer.composite as DisposableBag).add(ratingDisposable)
        }
        (disposer.composite as DisposableBag).add(presenter.disposables)
        subscribe(presenter.viewState, ActionHandler(4, BindingCallback(18, views, this)))
        // Favourite success uses SnackbarCallback kind 0 (Boolean), and errors use kind 1
        // (Throwable); both dismiss the sheet after showing.
        subscribe(presenter.favoriteChanged, ActionHandler(5, SnackbarCallback(snackbarContainer, this, 0)))
        subscribe(presenter.errors, ActionHandler(6, SnackbarCallback(snackbarContainer, this, 1)))
        // rxbinding's visibility() consumer turns each loading Boolean into the progress view's
        // visibility.
        subscribe(presenter.loading, views.progressLayout.baseProgress.visibility())
        // The four rows map to VideoSheetAction kinds 0 to 3: favourite toggle, add to playlist,
        // related song and choreo notes.
        subscribe(views.videoBsFavUnfav.clicks(), ActionHandler(0, VideoSheetAction(this, 0)))
        subscribe(views.videoBsAddToPlaylist.clicks(), ActionHandler(1, VideoSheetAction(this, 1)))
        subscribe(views.videoBsRelatedSong.clicks(), ActionHandler(2, VideoSheetAction(this, 2)))
        subscribe(views.videoBsChoreoNotes.clicks(), ActionHandler(3, VideoSheetAction(this, 3)))
    }

    /** The push and related-song actions (PushVideoBottomSheet, RelatedSongBottomSheet). */
    val viewModel by lazy { VideoSheetViewModel(this) }

    /** Subscriptions that follow no lifecycle place (the rating view, the presenter's own): disposed with the view. */
    private val disposer = object { val composite = CompositeDisposable() }

    /** The sheet's subscriptions, made through BaseLifecycleFragment so that they follow the view's lifecycle. */
    private fun <T : Any> subscribe(source: Observable<T>, consumer: Consumer<in T>) {
        source.observeWith { consumer.accept(it) }
    }

    override fun onDestroyView() {
        // clear rather than dispose disposes the held subscriptions but keeps the composite
        // usable, so a recreated view can add to it again.
        disposer.composite.clear()
        super.onDestroyView()
    }

    companion object
}

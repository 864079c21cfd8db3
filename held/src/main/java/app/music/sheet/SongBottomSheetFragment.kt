package app.music.sheet

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.navigation.FragmentArguments
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import cleanup.Disposer
import com.qualarel.zumba.R
import app.ui.binding.BottomSheetSongBinding
import com.qualarel.zumba.view.base.WrapperActivity
import com.bumptech.glide.StreamHelpers
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import compat.Bundles
import app.playlist.sheet2.CallbackConsumer
import app.feed.ErrorConsumer
import features.FeatureFlag
import app.common.createViewBinding
import functions.StreamFunctions
import inject.InstanceProvider
import mappers.BindingUpdater
import mappers.ValueMapper
import app.main2.BaseInterface
import observables.EventStream
import rating.RatingPresenter
import app.rating.RatingStarsView
import results.ResultStreams
import Pi.MapObservable
import Pi.ObservableDoOnNext
import app.analytics2.AnalyticsTracker
import app.ui3.UiViewHelpers as UiHelpers

/**
 * Open so that subclasses can add their own bindings through bindAndFinish.
 */
open class SongBottomSheetFragment : PlaylistDetailsFragment() {
    lateinit var analytics: AnalyticsTracker

    lateinit var navigator: BaseInterface

    lateinit var ratingPresenterProvider: InstanceProvider<RatingPresenter>

    lateinit var music: MusicItem

    lateinit var snackBarView: CoordinatorLayout

    val disposer = Disposer()

    /**
     * Valid only while the fragment's view exists.
     */
    val binding: BottomSheetSongBinding by createViewBinding(SongBindingFunction.BIND_FUNCTION)

    lateinit var presenter: SongSheetPresenter

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails early when the audio session id argument is missing.
        val audioSessionId = FragmentArguments.get(this).getString("audio_session_id")!!

        // music must be set here, because every view step reads it. The !! throws if the argument
        // is missing.
        music = Bundles.getParcelable(
            FragmentArguments.get(this),
            "extra_music_item",
            MusicItem::class.java
        )!!
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the sheet under its own theme without changing the activity's theme.
        val contextThemeWrapper =
            ContextThemeWrapper(requireActivity(), 2131951895)
        val inflaterWithCustomTheme = inflater.cloneInContext(contextThemeWrapper)
        return inflaterWithCustomTheme.inflate(
            R.layout.bottom_sheet_song,
            container,
            false
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Items not available on this device show a fixed placeholder instead of their name.
            trackBsTitle.text = if (music.isAvailableOnThisDevice) {
                music.name
            } else {
                getString(2131886796)
            }

            UiHelpers.setVisibilityOrHide(
                trackBsRelatedVideo,
                2,
                music.hasRelatedVideo()
            )

            UiHelpers.setVisibilityOrHide(
                trackBsSollaRo,
                2,
                music.hasSollaRo ?: false
            )

            UiHelpers.setVisibilityOrHide(
                trackBsAddToPlaylist,
                2,
                music.isAccessible
            )
        }

        // presenter is lateinit and must be assigned before the view is created.
        val ratingsEnabled = presenter.featuresManager.isEnabled(FeatureFlag.RATINGS)

        binding.apply {
            // Only ZinMusic items can show ratings. Exactly one of the title and the rating stars
            // is visible.
            val isRatingVisible = ratingsEnabled && music is ZinMusic

            UiHelpers.setVisibilityOrHide(
                trackBsTitle,
                2,
                !isRatingVisible
            )

            UiHelpers.setVisibilityOrHide(
                ratingsContainer.root,
                2,
                isRatingVisible
            )

            if (isRatingVisible) {
                val ratingPresenter = ratingPresenterProvider.get()
                val ratingDisposable = RatingStarsView(
                    ratingPresenter,
                    music.name,
                    2131886832,
                    ratingsContainer,
                    SongSheetActions(this@SongBottomSheetFragment, 2)
                ).bind()
                disposables.composite.add(ratingDisposable)
            }
        }

        // The subclass hook runs after the default bindings but before any stream is subscribed.
        b.bindAndFinish()

        // Snackbar callbacks read this field. The cast throws if the host is not a
        // WrapperActivity.
        snackBarView = (activity as WrapperActivity).getSnackbarContainer()

        // Turns favourite button clicks into add-to-favourites requests.
        val favoritesPresenter = presenter
        val favoriteRequests = MapObservable(
            favoritesPresenter.subject,
            StreamFunction(FavoritesAction(favoritesPresenter, 0), 5),
            2
        )
        // Requests go into favoritesDao.addRequests. Their results come back through
        // favoritesObservable.
        val favoritesDisposable = favoriteRequests.subscribe(
            CallbackConsumer(18, FavoritesAction(favoritesPresenter, 1)),
            StreamFunctions.MISSING_ERROR_HANDLER,
            StreamFunctions.EMPTY_ACTION
        )
        disposables.composite.add(favoritesDisposable)

        val statePresenter = presenter
        val mediaId = statePresenter.musicItem.mediaId
        val favoriteState = statePresenter.favoritesDao.observeIsFavorite(mediaId)
        subscribeOnCreate(favoriteState, CallbackConsumer(15, BindingUpdater(b, 17)))

        val successes = ResultStreams.successes(presenter.favoritesObservable)
        // The mapped value must be a Boolean, because SongSheetActions kind 5 casts it.
        val favoriteToggled = MapObservable(successes, StreamFunction(ValueMapper(21), 4), 2)
        subscribeOnCreate(favoriteToggled, CallbackConsumer(16, SongSheetActions(this, 5)))

        val failures = ResultStreams.failures(presenter.favoritesObservable)
        val errorConsumer = ErrorConsumer(snackBarView, true)
        // The error is shown as a side effect, before the sheet is dismissed downstream.
        val shownFailures = ObservableDoOnNext(
            failures,
            errorConsumer,
            StreamFunctions.EMPTY_ACTION,
            StreamFunctions.EMPTY_CONSUMER
        )
        subscribeOnCreate(shownFailures, CallbackConsumer(17, SongSheetActions(this, 6)))

        val loadingPresenter = presenter
        // Progress shows from a favourite press until a favourites result arrives.
        val loading = EventStream.merge(
            StreamHelpers.loadingStarted(loadingPresenter.subject),
            StreamHelpers.loadingFinished(loadingPresenter.favoritesObservable)
        )
        subscribeOnCreate(loading, StreamHelpers.visibilityConsumer(b.progressFrame.baseProgress))

        // Each click handler gets its own CallbackConsumer tag and SongSheetActions kind.
        subscribeOnCreate(
            StreamHelpers.clicks(b.trackBsAddToPlaylist),
            CallbackConsumer(11, SongSheetActions(this, 0))
        )

        subscribeOnCreate(
            StreamHelpers.clicks(b.trackBsFavUnfav),
            CallbackConsumer(12, SongSheetActions(this, 1))
        )

        subscribeOnCreate(
            StreamHelpers.clicks(b.trackBsRelatedVideo),
            CallbackConsumer(13, SongSheetActions(this, 3))
        )

        subscribeOnCreate(
            StreamHelpers.clicks(b.trackBsSollaRo),
            CallbackConsumer(14, SongSheetActions(this, 4))
        )
    }

    open fun BottomSheetSongBinding.bindAndFinish() {}
}

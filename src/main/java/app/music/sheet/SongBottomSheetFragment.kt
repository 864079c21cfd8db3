/*
 * Shows the options sheet for one song, taken from the fragment arguments, and wires its buttons
 * and streams to the shared presenter. A favourite tap pushes Unit into the presenter's subject,
 * which is mapped to an add-to-favourites request and sent to the repository dispatcher. The
 * results come back on the presenter's shared favourites stream, split into successes, which show
 * a message and dismiss, and failures, which show an error and dismiss. The injected lateinit
 * fields and the presenter must be set before onViewCreated, or reading them throws
 * UninitializedPropertyAccessException. The subscriptions made there are tied to the view.
 */
package app.music.sheet

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.player.state.BaseLifecycleFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualarel.zumba.R
import app.ui.binding.BottomSheetSongBinding
import app.main2.BaseNavigationActivity as WrapperActivity
import com.jakewharton.rxbinding4.view.clicks
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import androidx.core.os.BundleCompat as Bundles
import app.playlist.sheet2.CallbackConsumer
import app.feed.ErrorConsumer
import features.FeatureFlag
import app.common.createViewBinding
import io.reactivex.rxjava3.internal.functions.Functions as StreamFunctions
import app.inject.Provider2
import com.jakewharton.rxbinding4.view.visibility
import io.reactivex.rxjava3.core.Observable
import app.main.NavigationState
import io.reactivex.rxjava3.functions.Consumer
import app.rating.RatedMediaViewModel
import app.rating.RatingStarsView
import app.either.ObservableExtensions as ResultStreams
import Pi.MapObservable
import lifecycle.LifecyclePlace
import app.analytics2.AnalyticsTracker
import app.ui3.UiViewHelpers as UiHelpers

open class SongBottomSheetFragment : BaseLifecycleFragment() {
    lateinit var analytics: AnalyticsTracker

    lateinit var navigator: NavigationState

    lateinit var ratingPresenterProvider: Provider2

    /**
     * Set in onCreate from the arguments and read later by the click handlers in SongSheetActions.
     */
    lateinit var music: MusicItem

    lateinit var snackBarView: CoordinatorLayout

    /**
     * Holds the rating and favourite-request subscriptions and is cleared in onDestroyView.
     */
    val disposables = CompositeDisposable()

    val binding: BottomSheetSongBinding by createViewBinding(SongBindingFunction.BIND_FUNCTION)

    lateinit var presenter: SongSheetPresenter

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails early when the audio session id argument is missing.
        val audioSessionId = requireArguments().getString("audio_session_id")!!

        // A missing or null music item argument throws here through !!, before any view is built.
        music = Bundles.getParcelable(
            requireArguments(),
            "extra_music_item",
            MusicItem::class.java
        )!!
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a cloned inflater applies the sheet style to this layout only, without
        // changing the host activity's theme.
        val contextThemeWrapper =
            ContextThemeWrapper(requireActivity(), R.style.song_bottom_sheet_fragment_style)
        val inflaterWithCustomTheme = inflater.cloneInContext(contextThemeWrapper)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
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
            // An item that is not available on this device shows a placeholder title instead of
            // its name.
            trackBsTitle.text = if (music.isAvailableOnThisDevice) {
                music.name
            } else {
                getString(R.string.volume_item_unavailable)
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

        val ratingsEnabled = presenter.featuresManager.isFeatureEnabled(FeatureFlag.RATINGS)

        binding.apply {
            // Ratings replace the title: with the flag on and a ZinMusic item, the title is hidden
            // and the stars are shown; otherwise the reverse.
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
                val ratingPresenter = ratingPresenterProvider.get() as RatedMediaViewModel
                val ratingDisposable = RatingStarsView(
                    ratingPresenter,
                    music.name,
                    R.string.rate_song_title,
                    ratingsContainer,
                    SongSheetActions(this@SongBottomSheetFragment, 2)
                ).bind()
                // Adding the rating subscription to disposables stops it when the view is
                // destroyed.
                disposables.add(ratingDisposable)
            }
        }

        // Subclasses get the binding after the base views are filled and before the streams below
        // are subscribed.
        onBindingReady(b)

        // The host must be a WrapperActivity, or this cast throws; its snackbar container is used
        // by the error and message handlers.
        snackBarView = (activity as WrapperActivity).getSnackbarContainer()

        // Turns favourite button clicks into add-to-favourites requests.
        val favoritesPresenter = presenter
        // Each Unit from the subject becomes an AddToFavorites request, which the subscriber
        // passes to the repository dispatcher. An error in this chain is not handled here and ends
        // the subscription.
        val favoriteRequests = MapObservable(
            favoritesPresenter.subject,
            FunctionAdapter(FavoritesAction(favoritesPresenter, 0), 5),
            2
        )
        val favoritesDisposable = favoriteRequests.subscribe(
            CallbackConsumer(18, FavoritesAction(favoritesPresenter, 1)),
            StreamFunctions.ON_ERROR_MISSING,
            StreamFunctions.EMPTY_ACTION
        )
        disposables.add(favoritesDisposable)

        val statePresenter = presenter
        val mediaId = statePresenter.musicItem.mediaId
        val favoriteState = statePresenter.favoritesDao.isFavorite(mediaId)
        // The favourite button label and icon follow the stored favourite state of this song.
        subscribeOnCreate(favoriteState, CallbackConsumer(15) { isFavorite -> showFavorite(b, isFavorite as Boolean) })

        val successes = ResultStreams.successes(presenter.favoritesObservable)
        // Only the second value of each successful result reaches the message handler.
        val favoriteToggled = successes.map { it.second }
        subscribeOnCreate(favoriteToggled, CallbackConsumer(16, SongSheetActions(this, 5)))

        val failures = ResultStreams.failures(presenter.favoritesObservable)
        val errorConsumer = ErrorConsumer(snackBarView, true)
        // A failure first shows an error in the snackbar container; the handler after it only
        // dismisses the sheet.
        val shownFailures = failures.doOnNext(errorConsumer)
        subscribeOnCreate(shownFailures, CallbackConsumer(17, SongSheetActions(this, 6)))

        val loadingPresenter = presenter
        // Example: a favourite tap emits true and shows the progress view; the matching result
        // emits false and sets it to GONE again.
        val loading = Observable.merge(
            loadingPresenter.subject.map { true },
            loadingPresenter.favoritesObservable.map { false }
        )
        subscribeOnCreate(loading, b.progressFrame.baseProgress.visibility())

        // Each click runs the SongSheetActions kind for its button: 0 for add to playlist, 1 for
        // favourite, 3 for related video and 4 for SollaRo.
        subscribeOnCreate(
            b.trackBsAddToPlaylist.clicks(),
            CallbackConsumer(11, SongSheetActions(this, 0))
        )

        subscribeOnCreate(
            b.trackBsFavUnfav.clicks(),
            CallbackConsumer(12, SongSheetActions(this, 1))
        )

        subscribeOnCreate(
            b.trackBsRelatedVideo.clicks(),
            CallbackConsumer(13, SongSheetActions(this, 3))
        )

        subscribeOnCreate(
            b.trackBsSollaRo.clicks(),
            CallbackConsumer(14, SongSheetActions(this, 4))
        )
    }

    open fun onBindingReady(binding: BottomSheetSongBinding) {}

    /** Delivers the stream to the consumer until the sheet's view is destroyed. */
    fun <T : Any> subscribeOnCreate(observable: Observable<out T>, consumer: Consumer<in T>) {
        // The cast is unchecked; the wrapping consumer adapts the caller's Consumer<in T> to the
        // type the observers helper takes.
        @Suppress("UNCHECKED_CAST")
        observers.subscribe(observable as Observable<T>, LifecyclePlace.ON_CREATE, Consumer<T> { consumer.accept(it) })
    }

    /** The favourite option offers the opposite of the song's state. */
    private fun showFavorite(b: BottomSheetSongBinding, isFavorite: Boolean) {
        b.trackBsFavUnfav.setText(if (isFavorite) R.string.unfavorite else R.string.add_to_favs)
        // The icon goes on the start side; the zeros leave the other three sides without a
        // drawable.
        b.trackBsFavUnfav.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isFavorite) R.drawable.ic_unfav else R.drawable.ic_fav, 0, 0, 0)
    }

    override fun onDestroyView() {
        // Calling clear instead of dispose keeps the composite usable, so a recreated view can add
        // new subscriptions.
        disposables.clear()
        super.onDestroyView()
    }
}

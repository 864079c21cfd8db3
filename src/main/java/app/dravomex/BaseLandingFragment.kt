/*
 * Builds a landing screen with a horizontal list of category cards and three tiles for playlists,
 * favorites and all content, while subclasses supply the view model, a Config with tile icons and
 * titles, and the click callbacks. onViewCreated sets up the recycler, fills the tiles from
 * uiState and subscribes to view-model streams. Cached items, then items mapped from loaded
 * categories, go to the adapter, the counts go to the tile subtitles, and category load failures
 * run the retry callback. Clicks on favorites and all content, and selected categories, pass a
 * network-status filter before acting; playlist clicks are not filtered.
 */
package app.dravomex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.camera.filterByNetworkStatus
import app.either.ObservableExtensions.failures
import app.either.ObservableExtensions.successes
import app.featured.FeaturedViewBinder
import app.image.ImageLoader
import app.main.LocaleChangeReceiver
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import app.main2.BaseFragment2
import app.managers.ManagerListConsumer
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.shared.itemdecoration.EqualSpacingItemDecoration as SpacingDecoration
import app.common.createViewBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentBaseLandingBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import javax.inject.Inject
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import app.dravomex.LandingViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import app.category.openCategory
import interop.toV3Disposable

/**
 * Each callback getter is called again on every event, so a subclass may return a different lambda
 * each time.
 */
abstract class BaseLandingFragment<T> : BaseFragment2() {

    @Inject
    lateinit var featuredManager: FeaturedViewBinder
    @Inject
    lateinit var networkStatusManager: NetworkStatusManager
    @Inject
    lateinit var languageManager: ImageLoader
    @Inject
    lateinit var settingsManager: AnalyticsTracker
    @Inject
    lateinit var navController: NavigationState
    @Inject
    lateinit var languageChangedBroadcast: LocaleChangeReceiver
    /**
     * Created on first access in onViewCreated, after subclass construction, so an override of
     * createItems can use subclass state; the fragment keeps this one adapter across view
     * recreations.
     */
    private val adapter by lazy { ManagerListConsumer(createItems()) }
    private val binding by createViewBinding(FragmentBaseLandingBinding::bind)

    abstract val viewModel: LandingViewModel
    abstract fun getOnFavoriteClick(): () -> Any?
    abstract fun getOnPlaylistClick(): () -> Any?
    abstract val uiState: Config
    abstract fun getOnRetry(): () -> Any?
    abstract fun getOnCategoryClick(): () -> Any?

    open fun createItems(): List<AdapterDelegate> = listOf(
        LandingSingletonAdapterDelegate(),
        DravoMexAdapterDelegate(this),
        LoadingAdapterDelegate()
    )

    /**
     * Final, so no subclass can skip registering the locale receiver with the fragment lifecycle.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycle.addObserver(languageChangedBroadcast)
    }

    /**
     * Not attached to the container here; the binding delegate binds to the returned view later.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.fragment_base_landing, container, false)

    final override fun onResume() {
        super.onResume()
        // Auto scroll restarts on every resume, and its disposable is added to pauseDisposeBag.
        val disposable = featuredManager.startAutoScroll()
        (pauseDisposeBag.disposables as CompositeDisposable).add(disposable.toV3Disposable())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = binding
        super.onViewCreated(view, bundle)
        val recycler = this.binding.baseLandingRecycler
        val sideMargin = recycler.resources.getDimensionPixelSize(R.dimen.base_landing_side_margin)
        recycler.layoutManager = MyLinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL)
        recycler.addItemDecoration(
            SpacingDecoration(
                sideMargin,
                recycler.resources.getDimensionPixelSize(R.dimen.base_landing_item_spacing),
                sideMargin
            )
        )
        // The adapter is also passed to bindObservable below, which feeds it the item lists.
        recycler.adapter = adapter
        // With no item animator, list updates apply without change animations.
        recycler.itemAnimator = null
        // The featured views use the same side margin as the recycler, and the returned disposable
        // is handed to disposeOnDestroyView.
        disposeOnDestroyView(
            featuredManager.bindViews(view, resources.getDimensionPixelSize(R.dimen.base_landing_side_margin)).toV3Disposable()
        )
        // The toolbar back button uses the same handling as the system back press.
        binding.baseLandingToolbar.setContent { BaseLandingTopBar(onBackClick = { handleBackPressed() }) }

        binding.baseLandingPlaylistsIcon.setImageResource(uiState.playlistsIconId)
        binding.baseLandingPlaylistsTitle.text = uiState.playlistsTitle
        binding.baseLandingFavsIcon.setImageResource(uiState.favoriteIconResId)
        binding.baseLandingFavsTitle.text = uiState.favoriteTitle
        binding.baseLandingMediaIcon.setImageResource(uiState.allContentIconId)
        binding.baseLandingMediaTitle.text = uiState.allContentTitle

        // Cached items (or placeholders when empty) and items built from loaded categories feed the adapter
        val landingViewModel = viewModel
        // Mapper mode 1 turns an empty cached list into placeholderItems, so the screen has
        // content before categories load; a non-empty list passes through unchanged.
        val cachedItems = landingViewModel.cachedItems().map(LandingMapper(landingViewModel, 1))
        // Mapper mode 0 keeps only Category elements and builds items with mapCategories.
        val categoryItems = successes(landingViewModel.categoriesResult()).map(LandingMapper(landingViewModel, 0))
        // concat subscribes to the category stream only after the cached stream completes, so
        // cached items or placeholders always come first, and a cached stream that never completes
        // would hold back the categories. Lists move to uiScheduler before reaching the adapter.
        bindObservable(
            Observable.concat(cachedItems, categoryItems)
                .map { items -> items as List<AdapterItem> }
                .observeOn(landingViewModel.uiScheduler),
            adapter
        )

        // Each count is shown as plain text, so a count of 3 shows as "3".
        bindObservable(
            viewModel.playlistsCount().map { it.toString() },
            binding.baseLandingPlaylistsSubtitle::setText
        )
        // favoritesCount is bound with bindSingle, so the subtitle is set once rather than on
        // every update.
        bindSingle(
            viewModel.favoritesCount().map { it.toString() },
            binding.baseLandingFavsSubtitle::setText
        )
        bindObservable(
            viewModel.mediaCount().map { it.toString() },
            binding.baseLandingMediaSubtitle::setText
        )
        // The retry callback runs once for each failed categories result.
        bindObservable(failures(viewModel.categoriesResult()).observeOn(viewModel.uiScheduler)) { getOnRetry()() }
        // A selected category is dropped when the network filter blocks it, so no navigation
        // happens.
        bindObservable(
            viewModel.selectedCategory.filterByNetworkStatus(requireContext(), networkStatusManager)
        ) { category -> navController.openCategory(category) }
        bindObservable(binding.baseLandingPlaylists.clicks()) { getOnPlaylistClick()() }
        bindObservable(
            binding.baseLandingFavs.clicks().filterByNetworkStatus(requireContext(), networkStatusManager)
        ) { getOnFavoriteClick()() }
        bindObservable(
            binding.baseLandingMedia.clicks().filterByNetworkStatus(requireContext(), networkStatusManager)
        ) { getOnCategoryClick()() }
    }

    /**
     * Back always switches to the home tab and reports itself handled by returning true.
     */
    override fun handleBackPressed(): Boolean {
        navController.selectTab(NavigationTab.HOME)
        return true
    }
}

/*
 * Shows the favourite-music list and wires the injected MusicLibraryViewModel's streams to views,
 * navigation and the filter screen's result. Every subscription is made in onViewCreated,
 * converted to RxJava 1 and collected in one CompositeSubscription that onDestroyView clears, so
 * each recreated view gets a fresh set. onResume signals resumeSubject. Filter results arriving
 * under FAVOURITE_MUSIC_FILTERS_KEY feed hasActiveFilters. The toolbar's home button navigates
 * back.
 */
package app.defaults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.managers.ManagerListConsumer as DelegatingAdapter
import app.analytics2.ScreenView as ScreenViewEvent
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.either.filterSuccess
import app.feed.ToolbarOffsetDecoration
import app.filter.FilterViewModel
import app.main.NavigationState
import app.main2.BaseFragment2
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.video.presenter.ItemViewTypeFactory
import app.common.createViewBinding
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentFavouriteMusicBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import javax.inject.Inject
import interop.toV1Subscription
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding4.view.visibility

class FavouriteMusicFragment : BaseFragment2() {
    companion object {
        private const val FAVOURITE_MUSIC_FILTERS_KEY = "favorite_music_filters_request_key"
    }

    /**
     * The adapter lives as long as the fragment and is reattached to each new RecyclerView in
     * onViewCreated, so items survive view recreation.
     */
    private val adapter = DelegatingAdapter(
        listOf(ItemViewTypeFactory(5), ItemViewTypeFactory(6), ItemViewTypeFactory(7))
    )

    @Inject
    lateinit var presenter: MusicLibraryViewModel

    @Inject
    lateinit var activityCallbacks: ActivityCallbacks

    @Inject
    lateinit var binder: NavigationState

    @Inject
    lateinit var navigator: FilterViewModel

    /** The navigation state (the injected binder) the fragment's actions navigate with. */
    val navController: NavigationState get() = binder

    /** The music filter view model (the injected navigator) that the fragment's actions drive. */
    val musicFilterPresenter: FilterViewModel get() = navigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val binding by createViewBinding(FragmentFavouriteMusicBinding::bind)
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_favourite_music, container, false)
    }

    override fun onDestroyView() {
        // In RxJava 1, clear unsubscribes the members but leaves the composite usable; unsubscribe
        // would make later additions unsubscribe immediately.
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        presenter.resumeSubject.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handlers below capture this binding, except the error handler, which reads binding
        // when an error arrives.
        val currentBinding = binding
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, including after returning from the back stack.
        analytics.sendScreen(ScreenViewEvent(requireActivity(), AnalyticsAction.FAVOURITE_MUSIC))

        with(binding.favouriteMusicRecyclerView) {
            layoutManager = MyLinearLayoutManager(context)
            adapter = this@FavouriteMusicFragment.adapter
        }

        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
        // The offset decoration needs a layout manager already attached
        checkNotNull(binding.favouriteMusicRecyclerView.layoutManager)
        binding.favouriteMusicRecyclerView.addItemDecoration(
            ToolbarOffsetDecoration(
                binding.favouriteMusicToolbar,
                toolbarHeight
            )
        )

        // Tied to the view lifecycle, so the listener goes away with the view; a bundle without
        // IS_ACTIVE counts as no active filters.
        parentFragmentManager.setFragmentResultListener(
            FAVOURITE_MUSIC_FILTERS_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            val hasActiveFilters = bundle.getBoolean(FilterViewModel.IS_ACTIVE, false)
            presenter.hasActiveFilters.accept(hasActiveFilters)
        }

        // Adding the view model's own disposable here means it is cleared with the view.
        toV1Subscription(presenter.disposable).addTo(subscriptions)

        toV1Subscription(
            presenter.viewState
                .subscribe({ nextState ->
                    with(currentBinding) {
                        // Empty view and message show only together: loading finished, no error,
                        // completed, zero items. A single item hides both.
                        emptyViewContainer.isVisible = nextState.isNotLoading
                                && nextState.error == null
                                && nextState.completed
                                && nextState.items.isEmpty()

                        message.isVisible = nextState.isNotLoading
                                && nextState.error == null
                                && nextState.completed
                                && nextState.items.isEmpty()
                    }
                })
        ).addTo(subscriptions)

        toV1Subscription(
            presenter.favoriteEvents
                .subscribe({
                    currentBinding.favouriteMusicRecyclerView.scrollToPosition(0)
                })
        ).addTo(subscriptions)

        toV1Subscription(
            presenter.errorEvents
                .subscribe({ throwable ->
                    with(binding) {
                        // A CookieError reveals the cookie panel with a retry-after-logout action;
                        // any other error reveals the generic panel with a plain retry. Neither
                        // handler hides a panel again.
                        if (throwable is CookieError) {
                            favouriteMusicCookieError.isVisible = true
                            favouriteMusicCookieErrorAction.setOnClickListener {
                                presenter.retryAfterLogout()
                            }
                        } else {
                            favouriteMusicError.isVisible = true
                            favouriteMusicErrorAction.setOnClickListener {
                                presenter.retryAction()
                            }
                        }
                    }
                })
        ).addTo(subscriptions)

        // The rxbinding visibility consumer shows or hides the progress view for each Boolean
        // emitted.
        toV1Subscription(
            presenter.loadingState
                .subscribe(currentBinding.favouriteMusicProgress.baseProgress.visibility())
        ).addTo(subscriptions)

        // Each key from favoritesStream is fed back to loadNextPage, so paging is driven by the
        // view model's own stream.
        toV1Subscription(
            presenter.favoritesStream
                .subscribe({ key ->
                    presenter.loadNextPage.accept(key)
                })
        ).addTo(subscriptions)

        val musicPresenter = presenter
        // Failed results are skipped; successful favourites become adapter items, and null entries
        // from createItems are dropped before the adapter gets them.
        toV1Subscription(
            musicPresenter.itemsObservable
                .filterSuccess()
                .map { favorites -> musicPresenter.createItems(favorites) }
                .map { items -> items.filterNotNull() }
                .subscribe({ items ->
                    adapter.accept(items)
                })
        ).addTo(subscriptions)

        // A null selection opens the plain favourites filter; otherwise the selected options are
        // passed with the FAVORITES extra type.
        toV1Subscription(
            presenter.selectedOptions
                .subscribe({ options ->
                    if (options == null) navigator.openFavorites()
                    else navigator.openFiltersFavorites(FilterExtra(FilterExtra.ExtraType.FAVORITES, options))
                })
        ).addTo(subscriptions)

        // A row's options button (the row's clicks go to the same stream) opens the song's sheet.
        toV1Subscription(
            presenter.clicks
                .subscribe({ item -> FragmentActions(this, 1)(item) })
        ).addTo(subscriptions)

        // The rebinding on the activity's resumes reads lifecycle events that ActivityCallbacks
        // lacks: kept in FavouriteMusicFragmentUncalled.kt (NavigationActivity reports its resumes
        // to NavigationState itself).
    }

    /**
     * FragmentActions(this, 0) configures the builder first; the home action and showHome set
     * afterwards then apply on top of it.
     */
    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        // The view binding is read before the toolbar is configured
        binding
        val config = FragmentToolbarBuilder.Toolbar {}
        FragmentActions(this, 0)(config)
        config.apply {
            onHomeClickCustomAction {
                View.OnClickListener { navigateBack() }
            }
            showHome = true
        }
        return config.build()
    }

    /** Back navigation of the toolbar's home button: the base fragment's. */
    private fun navigateBack() = onBackNavigate()

    /**
     * Only forwards to trackScreenView.
     */
    private fun AnalyticsTracker.sendScreen(screen: ScreenViewEvent) = trackScreenView(screen)

    /** An RxJava 3 subscription as an RxJava 1 one, for the CompositeSubscription. */
    private fun toV1Subscription(disposable: io.reactivex.rxjava3.disposables.Disposable): rx.Subscription =
        disposable.toV1Subscription()

    /**
     * Navigates back as a side effect of being asked, then always answers true.
     */
    override fun shouldHideToolbar(): Boolean {
        navigateBack()
        return true
    }
}

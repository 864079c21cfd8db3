/*
 * Builds the home screen: three playlist lists (featured, music and video), a pull-to-refresh
 * header, an add-playlist button menu and two tooltips. In onViewCreated the views are wired
 * first. Then each presenter stream is subscribed for the view's lifetime to a handler: list
 * contents, section visibility, progress, user name, clicks and hide/show signals. A swipe pushes
 * Unit into presenter.refreshRequests, and the subscription on that subject runs HomeFunction case
 * 0 to fetch the data. The featured auto-scroll is started again on each onResume.
 */
package app.home2

import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.camera.filterByNetworkStatus
import app.common.AppUtils
import app.common.createViewBinding
import com.qualarel.zumba.shared.itemdecoration.EqualSpacingItemDecoration as SpaceItemDecoration
import app.dispatch3.AdapterDelegateFactory
import app.dispatch3.ItemViewFactory
import app.featured.FeaturedViewBinder
import app.image.ImageLoader
import app.home2.HomePresenter
import app.main.LocaleChangeReceiver
import app.main.NavigationState
import app.main2.BaseFragment2
import app.managers.ManagerListConsumer
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.state.AnimationState
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.analytics2.ScreenView
import com.qualarel.zumba.databinding.FragmentHomeBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import com.google.android.material.appbar.AppBarLayout
import managers.adapter.AdapterItem
import interop.toV3Disposable
import io.reactivex.rxjava3.core.Scheduler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks

class HomeFragment : BaseFragment2() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    companion object {}

    /**
     * Used twice: bindViews in onViewCreated ties it to the view, and startAutoScroll in onResume
     * runs the scrolling.
     */
    @Inject lateinit var featuredManager: FeaturedViewBinder
    @Inject lateinit var networkStatusManager: NetworkStatusManager
    @Inject lateinit var presenter: HomePresenter
    @Inject lateinit var resourceProvider: ImageLoader
    /** The image loader of the playlist cards (ItemViewFactory 7). */
    val imageLoader: ImageLoader get() = resourceProvider
    @Inject lateinit var navController: NavigationState
    /**
     * Target scheduler for streams that must touch views, most importantly after sample moves
     * emissions onto the computation scheduler.
     */
    @Inject lateinit var uiScheduler: Scheduler

    /**
     * Registered with the fragment lifecycle in onCreate, so it follows the fragment rather than
     * each recreated view.
     */
    @Inject lateinit var languageChangedBroadcast: LocaleChangeReceiver

    /**
     * Bound to the view inflated in onCreateView, so reading it before that view exists cannot
     * succeed.
     */
    val binding by createViewBinding(FragmentHomeBinding::bind)

    /**
     * The three adapters are assigned only in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var featuredPlaylistAdapter: ManagerListConsumer
    private lateinit var musicPlaylistsAdapter: ManagerListConsumer
    private lateinit var videoPlaylistsAdapter: ManagerListConsumer

    /**
     * Each call builds a new adapter, so the three lists never share one instance and each keeps
     * its own items.
     */
    private fun createPlaylistAdapter(): ManagerListConsumer =
        AdapterFactory.create(ItemViewFactory(this, 7), AdapterDelegateFactory(24))

    /** The item handlers of this screen as stream consumers. */
    private fun <T : Any> consumer(handler: (Any?) -> Any?): Consumer<T> = Consumer { handler(it) }

    /**
     * Applies the same layout manager, spacing and adapter to each of the three playlist lists.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: ManagerListConsumer) {
        // fails early when the fragment is not attached to an activity
        requireActivity()

        recyclerView.layoutManager = MyLinearLayoutManager(requireActivity(), 0)

        // The small padding goes in the first and third argument of the decoration and the big
        // padding in the second.
        val padding = resources.getDimensionPixelSize(R.dimen.playlists_anim_small_padding)
        val margin = resources.getDimensionPixelSize(R.dimen.playlists_anim_big_padding)

        val spaceItemDecoration: RecyclerView.ItemDecoration = SpaceItemDecoration(padding, margin, padding)
        recyclerView.addItemDecoration(spaceItemDecoration)

        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing from onCreate means the receiver sees the whole fragment lifecycle, not just
        // the view's.
        lifecycle.addObserver(languageChangedBroadcast)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            R.layout.fragment_home, container, false
        )


    override fun onResume() {
        super.onResume()
        // Started on every resume and put in disposeOnPause rather than the view-scoped
        // disposables, so each resume adds a fresh subscription.
        disposeOnPause.disposables.add(featuredManager.startAutoScroll().toV3Disposable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Runs on every view creation, so a recreated view records another screen view.
            analytics.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.HOME))

            val playlistWidth = resources.getDimensionPixelSize(R.dimen.playlists_anim_small_padding)

            // Featured Playlists
            addDisposable(featuredManager.bindViews(view, playlistWidth).toV3Disposable())

            binding.run {
                homeSwipeRefresh.run {
                    // The emitted Unit reaches the refreshRequests subscription set up further
                    // down in this method.
                    setOnRefreshListener { presenter.refreshRequests.onNext(Unit) }
                    setProgressBackgroundColorSchemeResource(R.color.progressSwipeBackgroundColorHomePage)
                    setColorSchemeResources(R.color.progressSwipeForegroundColorHomePage)
                }
                // Pull to refresh works only while the app bar is fully expanded.
                val refreshListener = AppBarLayout.OnOffsetChangedListener { _, offset -> homeSwipeRefresh.isEnabled = offset == 0 }
                homeAppBar.addOnOffsetChangedListener(refreshListener)
            }
            binding.run {
                featuredPlaylistAdapter = createPlaylistAdapter()
                setupRecyclerView(homeFeaturedPlaylist, featuredPlaylistAdapter)
            }

            binding.run {
                musicPlaylistsAdapter = createPlaylistAdapter()
                setupRecyclerView(homeMusicPlaylist, musicPlaylistsAdapter)
            }

            binding.run {
                videoPlaylistsAdapter = createPlaylistAdapter()
                setupRecyclerView(homeVideoPlaylist, videoPlaylistsAdapter)
            }

            // requireArguments throws when the fragment has no arguments; a missing
            // "show_animation" key reads as false.
            val showAnimation = this@HomeFragment.requireArguments().getBoolean("show_animation")
            binding.homeAddPlaylistFab.run {
                setMusicFabEnabled(true)
                setVideoFabEnabled(true)
                // The AI button state is read once here, so later changes to aiFabEnabled do not
                // reach this view.
                setAiFabEnabled(presenter.aiFabEnabled.value)

                // Indices 0, 1 and 2 pick the tracker behaviour for the three create-playlist
                // buttons.
                setOnCreateBeltaRaPlaylistClicked(HomeAnalyticsTracker(this@HomeFragment, 0))
                setOnCreateMusicPlaylistClicked(HomeAnalyticsTracker(this@HomeFragment, 1))
                setOnCreateVideoPlaylistClicked(HomeAnalyticsTracker(this@HomeFragment, 2))
                animationState.accept(AnimationState(isAnimVisible = showAnimation))
            }

            // Indices 0 and 1 select the two tooltip actions; index 0 is also the handler for
            // hideMyPlaylistTooltip below.
            forYouTooltip.setOnActionClickListener(HomeViewParentHandler(this@HomeFragment, 0))
            tooltipMyPlaylists.setOnActionClickListener(HomeViewParentHandler(this@HomeFragment, 1))

            // reloads the home data on every refresh request
            val homePresenter = presenter
            // Completable.fromAction only starts the fetch and completes at once, so a new refresh
            // is not held back by a running one.
            addDisposable(CompositeDisposable(homePresenter.refreshRequests.flatMapCompletable { Completable.fromAction { HomeFunction(homePresenter, 0)(it) } }.subscribe()))

            // Featured Playlists
            subscribeWhileViewAlive(presenter.featuredPlaylists, featuredPlaylistAdapter)
            // Inside with(binding), this is the binding, so HomeHeaderBinder and
            // HomeSectionVisibility receive views, while the click handlers receive the fragment.
            subscribeWhileViewAlive(presenter.featuredPlaylistsVisible, consumer(HomeHeaderBinder(this, 1)))

            // The cast to List<AdapterItem> is unchecked, so the handler for index 0 has to return
            // a list of adapter items.
            val musicPlaylistItems = presenter.musicPlaylists.map { HomeSectionVisibility(this, 0)(it) as List<AdapterItem> }
            subscribeWhileViewAlive(musicPlaylistItems, musicPlaylistsAdapter)
            subscribeWhileViewAlive(presenter.musicPlaylistsVisible, consumer(HomeHeaderBinder(this, 2)))

            val videoPlaylistItems = presenter.videoPlaylists.map { HomeSectionVisibility(this, 1)(it) as List<AdapterItem> }
            subscribeWhileViewAlive(videoPlaylistItems, videoPlaylistsAdapter)
            subscribeWhileViewAlive(presenter.videoPlaylistsVisible, consumer(HomeHeaderBinder(this, 3)))

            // Progress and userName are both passed to HomeHeaderBinder with index 0.
            subscribeWhileViewAlive(presenter.progress.observeOn(uiScheduler), consumer(HomeHeaderBinder(this, 0)))

            subscribeWhileViewAlive(presenter.createPlaylist, consumer(HomeClickHandler(this@HomeFragment, 2)))
            // Playlist clicks go through filterByNetworkStatus with the current context before
            // handler index 1 sees them.
            subscribeWhileViewAlive(
                presenter.playlistClicks.filterByNetworkStatus(requireContext(), networkStatusManager),
                consumer(HomeClickHandler(this@HomeFragment, 1))
            )
            subscribeWhileViewAlive(presenter.clickMusitio, consumer(HomeClickHandler(this@HomeFragment, 3)))
            subscribeWhileViewAlive(
                presenter.clickValdeDexFab.filterByNetworkStatus(requireContext(), networkStatusManager),
                consumer(HomeClickHandler(this@HomeFragment, 4))
            )

            // sample emits at most the latest value per second on the computation scheduler, so
            // observeOn moves it back to uiScheduler before network filtering and the handler.
            subscribeWhileViewAlive(
                presenter.hideTopBar.sample(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(uiScheduler)
                    .filterByNetworkStatus(requireContext(), networkStatusManager),
                consumer(HomeClickHandler(this@HomeFragment, 5))
            )
            subscribeWhileViewAlive(
                presenter.hideForYouTooltip.sample(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(uiScheduler)
                    .filterByNetworkStatus(requireContext(), networkStatusManager),
                consumer(HomeClickHandler(this@HomeFragment, 6))
            )
            subscribeWhileViewAlive(
                presenter.hideMyPlaylistTooltip.sample(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(uiScheduler)
                    .filterByNetworkStatus(requireContext(), networkStatusManager),
                consumer(HomeViewParentHandler(this@HomeFragment, 0))
            )
            // Button hide and show events are not sampled; each one is delivered on uiScheduler.
            subscribeWhileViewAlive(presenter.hideFabs.observeOn(uiScheduler), consumer(HomeViewParentHandler(this@HomeFragment, 1)))
            subscribeWhileViewAlive(presenter.showFabs.observeOn(uiScheduler), consumer(HomeViewParentHandler(this@HomeFragment, 2)))

            // userName is a single-value source, so it goes through the single-value variant of
            // the view-scoped subscription.
            subscribeSingleWhileViewAlive(presenter.userName, consumer(HomeHeaderBinder(this, 0)))

            // Clicks on the settings view go through the same network-status filter as the
            // presenter's click streams.
            subscribeWhileViewAlive(
                homeSettings.clicks().filterByNetworkStatus(requireContext(), networkStatusManager),
                consumer(HomeClickHandler(this@HomeFragment, 0))
            )
        }
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        // defaults are set before the init block customises the builder
        val builder = FragmentToolbarBuilder.Toolbar {}
        builder.resId = -1
        builder.menuId = -1
        builder.title = -1
        builder.searchHint = -1
        builder.menuItems = ArrayList()
        builder.menuClicks = ArrayList()
        return builder.build()
    }
}

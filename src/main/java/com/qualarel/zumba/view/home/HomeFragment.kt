/*
 * Shows the home screen: a featured carousel, a horizontal list of playlist and action items, a
 * button that opens playlist creation and a settings button. The layout is inflated in
 * onCreateView, and onViewCreated then connects presenter streams and view clicks to the adapter,
 * to navigation or to starting an activity. The adapter must be built by setUpRecyclerView before
 * the playlist stream subscribes to it. The carousel's interval runs only between onResume and
 * onPause, and onDestroyView releases the carousel and every subscription the view made.
 */
package com.qualarel.zumba.view.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.carousel.FeaturedManager
import com.qualarel.zumba.carousel.FeaturedScreen
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.passIfOnlineOrShowError
import com.qualarel.zumba.extensions.setVisible
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.itemdecoration.EqualSpacingItemDecoration
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.base.BaseFragment
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.settings.SettingsFragment
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.view.RxView
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class HomeFragment : BaseFragment() {

    @Inject
    lateinit var presenter: HomePresenter

    @UiScheduler
    @Inject
    lateinit var uiScheduler: Scheduler

    @Inject
    lateinit var navController: NavigationState

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var networkStatusManager: NetworkStatusManager

    @Inject
    lateinit var featuredManager: FeaturedManager

    @Inject
    lateinit var analytics: Analytics

    /**
     * These views are looked up by id in the inflated layout, so they are touched only from
     * onViewCreated onward.
     */
    private val addPlaylistFab: View by bindView(R.id.home_add_playlist_fab)
    private val playlistsRecyclerView: RecyclerView by bindView(R.id.home_latest_playlist)
    private val settingsBtn: View by bindView(R.id.home_settings_iv)
    private val headerView: View by bindView(R.id.home_playlists_header)

    /**
     * Holds every subscription made in onViewCreated so that onDestroyView can drop them together;
     * it is created once per fragment, not per view.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Declared lateinit because it needs the injected imageLoader; it is assigned in
     * setUpRecyclerView.
     */
    private lateinit var adapter: RxUniversalAdapter

    companion object {

        val TAG: String = HomeFragment::class.java.simpleName
        const val EXTRA_SHOW_ANIMATION = "show_animation"

        /**
         * The flag goes into the arguments Bundle, so a fragment the system recreates keeps it.
         */
        fun newInstance(showAnimation: Boolean): Fragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_SHOW_ANIMATION, showAnimation)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! throws if the fragment is detached, but at onViewCreated it is attached.
        analytics.sendScreen(ScreenName(activity!!, Screen.HOME))

        // Uses the same edge dimension as the playlist list's decoration, so the carousel and the
        // list share an outer margin.
        featuredManager.init(view, resources.getDimensionPixelSize(R.dimen.home_items_edge_spacing), true)

        // Bundle.getBoolean yields false when the key is absent, so the button animates only when
        // newInstance was given true.
        if (bundle().getBoolean(EXTRA_SHOW_ANIMATION)) {
            AnimationHelper.showViewWithScale(addPlaylistFab)
        }

        // Must come before the subscriptions below: the playlist stream subscribes the adapter,
        // and reading the unassigned lateinit field would throw.
        setUpRecyclerView()

        // The header is made visible on each list emission, so it stays hidden until the first
        // list arrives. Button clicks and presenter create requests are merged, and throttleFirst
        // keeps only the first event in each one-second window. For example, taps at 0 ms and 400
        // ms open a single CreatePlaylistActivity. observeOn is needed because RxJava 1's
        // throttleFirst emits on the computation scheduler, while startActivity needs the UI
        // thread.
        subscriptions.addAll(
                presenter.playlistItemsObservable
                        .doOnNext { headerView.setVisible(true) }
                        .subscribe(adapter),

                presenter.errorObservable
                        .subscribe(MessageHelper.error(activity as Activity, false)),

                presenter.seeAllPlaylistsObservable
                        .subscribe { navController.selectTab(NavigationTab.PLAYLISTS) },

                presenter.playlistSelectedObservable
                        .subscribe { navController.addFragment(PlaylistDetailsFragment.newInstance(it, true, null)) },

                Observable.merge(RxView.clicks(addPlaylistFab), presenter.createPlaylistObservable)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(uiScheduler)
                        .passIfOnlineOrShowError(context!!)
                        .subscribe { startActivity(CreatePlaylistActivity.newIntent(context!!)) },

                RxView.clicks(settingsBtn)
                        .passIfOnlineOrShowError(context!!)
                        .subscribe { navController.addFragment(SettingsFragment.newInstance()) }
        )
    }

    private fun setUpRecyclerView() {
        val context = activity!!
        // Lays the playlist items out in one horizontal row.
        playlistsRecyclerView.layoutManager = MyLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        playlistsRecyclerView
                .addItemDecoration(EqualSpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.home_items_edge_spacing),
                        resources.getDimensionPixelSize(R.dimen.home_items_spacing),
                        resources.getDimensionPixelSize(R.dimen.home_items_edge_spacing)))
        // Each manager pairs a layout and view holder factory with an item class, so playlist
        // items and action items can share this one adapter.
        adapter = RxUniversalAdapter(listOf(
                BaseViewHolderManager(R.layout.item_home_playlist,
                        BaseViewHolderManager.ViewHolderFactory { HomePlaylistsViewHolder(it, imageLoader) },
                        HomePlaylistAdapterItem::class.java),
                BaseViewHolderManager(R.layout.item_home_action,
                        BaseViewHolderManager.ViewHolderFactory { HomeActionViewHolder(it) },
                        HomeActionAdapterItem::class.java)))
        playlistsRecyclerView.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        // The carousel's periodic advance runs only while the fragment is resumed.
        featuredManager.subscribeInterval()
    }

    override fun onPause() {
        super.onPause()
        featuredManager.unsubscribeInterval()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear(), unlike unsubscribe(), leaves the composite usable, so a view recreated from the
        // back stack can add new subscriptions to the same field.
        featuredManager.unsubscribe()
        subscriptions.clear()
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder = FragmentToolbarBuilder.create({ withId({ -1 }) })

    override fun availableOffline() = true

    /**
     * Provides FeaturedScreen.HOME in the fragment scope, so anything injected here with a
     * FeaturedScreen gets the home variant.
     */
    @dagger.Module
    class Module {
        @Singleton.Fragment
        @Provides
        fun provideFeatureScreen(): FeaturedScreen = FeaturedScreen.HOME

    }
}

/*
 * Shows the playlists screen as a vertical RecyclerView of featured, playlist and create-playlist
 * rows, driven by observables from PlaylistsPresenter. onViewCreated builds the adapter first,
 * then joins every presenter stream (items, progress, errors, dialogs, navigation, offline notice)
 * into one CompositeSubscription, which onDestroyView clears along with the FeaturedManager
 * subscription. The bottom sheet, create and remove streams pass through passIfOnlineOrShowError
 * before acting. The fragment is also the bottom sheet's listener, opening the remove, reorder and
 * volume screens. FeaturedManager's interval runs only between onResume and onPause, and the
 * nested Dagger module binds FeaturedScreen.PLAYLISTS for this fragment scope.
 */
package com.qualarel.zumba.view.playlist.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.carousel.FeaturedManager
import com.qualarel.zumba.carousel.FeaturedScreen
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.passIfOnlineOrShowError
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.playlist.CreatePlaylistAdapterItem
import com.qualarel.zumba.view.playlist.CreatePlaylistViewHolder
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.jakewharton.rxbinding.view.RxView
import dagger.Provides
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class PlaylistsFragment : BaseFragment(), PlaylistBottomSheetFragment.PlaylistBottomSheetListener {

    @Inject lateinit var presenter: PlaylistsPresenter
    @Inject lateinit var imageLoader: ImageLoader
    /**
     * Shared by every FeaturedPlaylistViewHolder the adapter creates; this fragment drives its
     * interval and its unsubscribe through the lifecycle methods.
     */
    @Inject lateinit var featuredManager: FeaturedManager
    @Inject lateinit var navController: NavigationState
    @Inject lateinit var analytics: Analytics

    /**
     * Resolved from the inflated layout, so these are read only from onViewCreated onward.
     */
    private val recyclerView by bindView<RecyclerView>(R.id.playlists_recycler_view)
    private val progressView by bindView<View>(com.meldetor.zinplay.R.id.base_progress)
    private val notAvailableOfflineView by bindView<View>(R.id.playlists_offline_text)
    private val toolbar by bindView<Toolbar>(R.id.playlists_toolbar)
    /**
     * Assigned in setupRecyclerView, which must run before itemsObservable is subscribed to it, or
     * the lateinit access throws.
     */
    private lateinit var adapter: RxUniversalSwipeAdapter

    /**
     * clear() in onDestroyView unsubscribes everything but leaves the container usable, so a
     * recreated view can add its subscriptions again.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_playlists, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation; activity!! throws if the fragment is detached.
        analytics.sendScreen(ScreenName(activity!!, Screen.PLAYLIST_HOME))

        // Must come before the subscriptions below, which hand the adapter to itemsObservable.
        setupRecyclerView();

        // Each stream maps to one UI effect. The bottom sheet gets the emitted item wrapped by
        // BasicPlaylistInfo.create and this fragment as its listener, so its actions come back
        // through onShowRemoveDialog, onShowReorderView and onShowVolumeView.
        subscriptions.addAll(
                presenter.itemsObservable.subscribe(adapter),
                presenter.progressObservable.subscribe(RxView.visibility(progressView)),
                presenter.errorObservable.subscribe(MessageHelper.error(activity, false)),
                presenter.showBottomSheetObservable
                        .passIfOnlineOrShowError(context)
                        .subscribe({ BottomSheetHelper.showUserPlaylistBottomSheet(this.activityFragmentManager(), BasicPlaylistInfo.create(it), null, this) }),
                presenter.createPlaylistObservable
                        .passIfOnlineOrShowError(context)
                        .subscribe({ startActivity(CreatePlaylistActivity.newIntent(context)) }),
                presenter.showRemovePlaylistDialog()
                        .passIfOnlineOrShowError(context)
                        .subscribe({
                            // This path shows the dialog on childFragmentManager, while
                            // onShowRemoveDialog uses activityFragmentManager(); both use the same
                            // tag.
                            RemovePlaylistDialog
                                    .newInstance(it.param1())
                                    .show(childFragmentManager, "RemovePlaylistDialog")
                        }),
                presenter.playlistSelectedObservable.subscribe({
                    // Selecting a playlist pushes a details fragment built from its id through
                    // navController, not a new activity.
                    navController.addFragment(
                            PlaylistDetailsFragment
                                    .newInstance(it.id, true, null))
                }),
                presenter.showNotAvailableOfflineViewObservable.subscribe({
                    // true shows the offline notice; false hides it with GONE, so it takes no
                    // layout space.
                    notAvailableOfflineView.visibility = if (it) View.VISIBLE else View.GONE
                }))
        // Ties toolbar elevation to the list's scrolling, using the toolbar_elevation dimension in
        // pixels.
        ElevationUtil.setElevationOnScroll(recyclerView, toolbar, resources.getDimensionPixelSize(R.dimen.toolbar_elevation))
    }

    /**
     * Back always switches to the HOME tab and returns true.
     */
    override fun onBackPressed(): Boolean {
        navController.selectTab(NavigationTab.HOME);
        return true
    }

    /**
     * Bottom sheet callback; it shows the remove dialog on the activity's fragment manager.
     */
    override fun onShowRemoveDialog(playlistId: Long) {
        RemovePlaylistDialog
                .newInstance(playlistId)
                .show(activityFragmentManager(), "RemovePlaylistDialog");
    }

    /**
     * context!! throws if the fragment is detached when the sheet calls back.
     */
    override fun onShowReorderView(playlistId: Long) {
        startActivity(PlaylistReorderActivity.createIntent(context!!, playlistId, null, false))
    }

    override fun onShowVolumeView(playlistId: Long) {
        // Returns without action when there is no activity; otherwise the volume screen starts
        // from that activity.
        val activity = this.activity ?: return
        activity.startActivity(PlaylistVolumeActivity.newIntent(context!!, playlistId))
    }

    /**
     * Registers three row types; each manager pairs a layout with a view holder factory and the
     * adapter item class it is registered for.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL)
        adapter = RxUniversalSwipeAdapter(listOf(
                BaseViewHolderManager(
                        R.layout.item_featured_playlists,
                        object : BaseViewHolderManager.ViewHolderFactory<FeaturedPlaylistViewHolder> {
                            // Every featured holder receives the same injected FeaturedManager.
                            override fun createViewHolder(view: View) = FeaturedPlaylistViewHolder(view, featuredManager)
                        },
                        FeaturedPlaylistAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.item_playlist,
                        object : BaseViewHolderManager.ViewHolderFactory<PlaylistViewHolder> {
                            // Playlist rows get the injected ImageLoader for their images.
                            override fun createViewHolder(view: View) = PlaylistViewHolder(view, imageLoader)
                        },
                        PlaylistAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.item_playlist_header,
                        { CreatePlaylistViewHolder(it) },
                        CreatePlaylistAdapterItem::class.java
                )
        ))
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Starts the featured interval only while the fragment is resumed; onPause stops it.
        featuredManager.subscribeInterval()
    }

    override fun onPause() {
        super.onPause()
        featuredManager.unsubscribeInterval()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops featured updates and presenter-driven updates to views that are going away;
        // onViewCreated subscribes again if the view is recreated.
        featuredManager.unsubscribe()
        subscriptions.clear()
    }

    /**
     * Keeps this screen reachable offline; showNotAvailableOfflineViewObservable drives the
     * offline notice.
     */
    override fun availableOffline() = true

    override fun canShowWootric(): Boolean {
        return false
    }

    /**
     * Supplies FeaturedScreen.PLAYLISTS to anything in this fragment's scope that asks for a
     * FeaturedScreen.
     */
    @dagger.Module
    class Module {
        @Provides @Singleton.Fragment
        fun provideFeatureScreen(): FeaturedScreen {
            return FeaturedScreen.PLAYLISTS;
        }
    }

    companion object {
        /**
         * Takes no arguments; state comes from injection and the presenter.
         */
        fun newInstance() = PlaylistsFragment()
    }
}

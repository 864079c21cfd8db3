/*
 * Shows the user's favourite videos in a list, with a filter drawer opened from the toolbar. Once
 * the view exists, the fragment sets up the RecyclerView and subscribes to the presenter's
 * streams. New item lists refill the adapter and the empty placeholder, and playlist events start
 * the player. Success and error events show snackbar messages, and progress drives a spinner.
 * Other events open a video bottom sheet or close the drawer. All these subscriptions sit in one
 * CompositeSubscription, which is cleared together with the presenter's own subscriptions when the
 * view is destroyed.
 */
package com.qualarel.zumba.view.video.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.extensions.setVisible
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.view.video.VideoFilterFragment
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class FavouriteVideoFragment : BaseFragment() {

    private val recyclerView by bindView<RecyclerView>(R.id.video_fav_recycler_view)
    private val progressView by bindView<View>(com.meldetor.zinplay.R.id.base_progress)
    private val toolbarView by bindView<Toolbar>(R.id.video_fav_toolbar)
    private val filtersDrawerView by bindView<View>(R.id.video_fav_filters)

    private val filtersDrawer by bindView<DrawerLayout>(R.id.video_fav_drawer)
    private val emptyPlaceholder by bindView<TextView>(R.id.video_fav_empty)

    @Inject
    lateinit var presenter: FavouriteVideoPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: Analytics

    /**
     * Cleared, not unsubscribed, in onDestroyView, so the same composite can accept new
     * subscriptions if the view is created again.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Built when the fragment is constructed, but the factory reads imageLoader only when a holder
     * is created, which is after injection. Items of class VideoAdapterItem are bound with the
     * item_video_fav layout.
     */
    private var adapter = RxUniversalSwipeAdapter(listOf(
            BaseViewHolderManager(R.layout.item_video_fav, object : BaseViewHolderManager.ViewHolderFactory<FavouriteVideoViewHolder> {
                override fun createViewHolder(view: View): FavouriteVideoViewHolder {
                    return FavouriteVideoViewHolder(view, imageLoader)
                }

            }, VideoAdapterItem::class.java)
    ))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_favourite_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! throws if the fragment is detached; onViewCreated runs while it is attached.
        analytics.sendScreen(ScreenName(activity!!, Screen.FAVOURITE_VIDEOS))

        setupRecyclerView()

        // On a restore the child fragment manager brings back the existing filter fragment, so it
        // is added only on first creation, sorted by recently added.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.video_fav_filters,
                            VideoFilterFragment.newInstance(FilterSortBy.RECENTLY_ADDED))
                    .commit()
        }

        subscriptions.addAll(
                presenter.itemsObservable
                        .doOnNext { emptyPlaceholder.setVisible(it.isEmpty()) }
                        .subscribe {
                            adapter.call(it)
                            // Every new list, such as one produced after a filter change, scrolls
                            // back to the top.
                            recyclerView.scrollToPosition(0)
                        },

                presenter.startPlaylistFromPosition().subscribe {
                    startActivity(VideoPlayerActivity.newPlaylistIntent(context, it))
                },

                presenter.successAddedOrRemovedFavObservable.subscribe {
                    MessageHelper.showSuccess(snackbarView(),
                            R.string.favorites_unfavorite_sucess)
                },

                presenter.errorObservable.subscribe { MessageHelper.showError(snackbarView(), it) },

                presenter.combinedProgressObservable.subscribe(RxView.visibility(progressView)),

                presenter.showBottomSheetObservable().subscribe { (itemId, video) ->
                    BottomSheetHelper.showVideoBottomSheet(childFragmentManager, video,
                            itemId, null)
                },
                presenter.closeFiltersObservable().subscribe {
                    filtersDrawer.closeDrawer(filtersDrawerView)
                }
        )
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = PreFetchLinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // The toolbar gains elevation as the list scrolls, up to the toolbar_elevation dimension.
        ElevationUtil.setElevationOnScroll(recyclerView, toolbarView,
                resources.getDimensionPixelSize(R.dimen.toolbar_elevation))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both sets of subscriptions are ended here, so no callback touches the views after they
        // are destroyed.
        presenter.subscriptions.unsubscribe()
        subscriptions.clear()
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder {
        return FragmentToolbarBuilder.create {
            withId { R.id.video_fav_toolbar }
            withTitleId { R.string.favorite_video_title }
            withMenu { R.menu.menu_filter }
            withMenuItemsId { listOf(R.id.menu_filter) }
            withMenuItemsClicks {
                // Returning true marks the filter menu click as consumed.
                listOf(MenuItem.OnMenuItemClickListener {
                    filtersDrawer.openDrawer(filtersDrawerView)
                    true
                })
            }
        }
    }

    /**
     * Always reports the press as handled: an open drawer is closed first, and the fragment is
     * popped only when the drawer is already closed.
     */
    override fun onBackPressed(): Boolean {
        if (filtersDrawer.isDrawerOpen(filtersDrawerView)) {
            filtersDrawer.closeDrawer(filtersDrawerView)
        } else {
            popFragment()
        }
        return true
    }

    companion object {
        fun newInstance(): Fragment {
            return FavouriteVideoFragment()
        }
    }
}

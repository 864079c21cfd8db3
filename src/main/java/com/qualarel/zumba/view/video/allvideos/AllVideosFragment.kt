/*
 * Shows a scrollable, searchable list of videos with a side drawer of filters, driven by a
 * presenter's Rx streams. When the view is created it sets up the list, adds the filter child
 * fragment once, and subscribes each presenter stream to a view action: items into the adapter,
 * progress visibility, errors, the no-results message, the bottom sheet, scroll-to-top and
 * starting the player. List scroll events and toolbar search text flow back into the presenter.
 * All subscriptions sit in one composite that is cleared when the view is destroyed. Back handling
 * closes the drawer first, then collapses search, then pops the fragment.
 */
package com.qualarel.zumba.view.video.allvideos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.dao.video.AllVideosDao
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.viewholder.VideoViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.utils.LoadMoreHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.view.video.VideoFilterFragment
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class AllVideosFragment : BaseFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: AllVideosPresenter

    @Inject
    lateinit var videoDao: AllVideosDao

    @Inject
    lateinit var analytics: Analytics

    private val recyclerView by bindView<RecyclerView>(R.id.all_videos_recycler_view)
    private val toolbarView by bindView<Toolbar>(R.id.all_videos_toolbar)
    private val progressView by bindView<View>(com.meldetor.zinplay.R.id.base_progress)
    internal val filtersDrawerView by bindView<View>(R.id.all_videos_filters)
    internal val filtersDrawer by bindView<DrawerLayout>(R.id.all_videos_drawer)
    private val noResultView by bindView<View>(R.id.all_videos_no_result_view)
    private val noResultText by bindView<TextView>(R.id.all_videos_no_result_view_content)

    /**
     * Holds every subscription made in onViewCreated, including the presenter's own, so one
     * clear() in onDestroyView releases them all together.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * One view holder manager maps VideoAdapterItem to the item_video layout; the factory reads
     * imageLoader each time a holder is created, not when the adapter is built.
     */
    private var adapter: RxUniversalAdapter = RxUniversalAdapter(listOf(BaseViewHolderManager(R.layout.item_video,
            object : BaseViewHolderManager.ViewHolderFactory<VideoViewHolder> {
                override fun createViewHolder(view: View): VideoViewHolder = VideoViewHolder(view, imageLoader)
            }, VideoAdapterItem::class.java)))


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_all_videos, container, false)

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.sendScreen(ScreenName(activity!!, Screen.ALL_VIDEOS))
        setupRecyclerView()

        // Runs only on first creation; after a state restore the child FragmentManager brings back
        // the filter fragment itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.all_videos_filters, VideoFilterFragment.newInstance(FilterSortBy.RECENTLY_ADDED))
                    .commit()
        }

        // The adapter itself is the observer of itemsObservable, so each emitted list is pushed
        // straight into it.
        subscriptions.addAll(
                presenter.subscriptions,
                presenter.itemsObservable.subscribe(adapter),
                presenter
                        .startPlaylistFromPosition()
                        .subscribe{
                            startActivity(VideoPlayerActivity.newPlaylistIntent(activity, it))
                        },
                presenter.errorObservable.subscribe { MessageHelper.showError(snackbarView(), it) },
                presenter.progressObservable.subscribe(RxView.visibility(progressView)),
                presenter.showBottomSheetObservable().subscribe { (position, video) ->
                    BottomSheetHelper.showVideoBottomSheet(activityFragmentManager(), video, position, null)
                },
                presenter.closeFiltersObservable().subscribe { filtersDrawer.closeDrawer(filtersDrawerView) },
                presenter.showNoResultsObservable
                        .subscribe { (show, nameToSearch) ->
                            noResultView.visibility = if (show) View.VISIBLE else View.GONE
                            // The searched name is formatted into the message, and the text is
                            // updated even when the view is being hidden.
                            noResultText.text = getString(R.string.search_no_results, nameToSearch)
                        },
                presenter.shouldScrollToTopObservable.subscribe{recyclerView.scrollToPosition(0)},
                RxRecyclerView.scrollEvents(recyclerView)
                        .map(LoadMoreHelper.mapToNeedLoadMore(recyclerView))
                        .subscribe {
                            // LoadMoreHelper maps each scroll event against this recyclerView's
                            // state, and the presenter receives that value on every scroll event.
                            presenter.loadMoreVideos(it)
                        }
                )
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = PreFetchLinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Ties the toolbar's elevation to the list's scroll position, using the toolbar_elevation
        // dimension in pixels.
        ElevationUtil.setElevationOnScroll(
                recyclerView,
                toolbarView,
                resources.getDimensionPixelSize(R.dimen.toolbar_elevation))
    }

    /**
     * The order matters: an open filters drawer wins over an expanded search view, and the
     * fragment is popped only when neither is open.
     */
    internal fun onBackPress() {
        val item = toolbarView.menu.findItem(R.id.menu_search)
        when {
            filtersDrawer.isDrawerOpen(filtersDrawerView) -> filtersDrawer.closeDrawer(filtersDrawerView)
            // The item is null when the inflated menu has no menu_search entry, and in that case
            // this branch is skipped.
            item != null && item.isActionViewExpanded -> item.collapseActionView()
            else -> popFragment()
        }
    }

    /**
     * Always returns true, so the press is reported as handled in every case, including when
     * onBackPress pops the fragment.
     */
    override fun onBackPressed(): Boolean {
        onBackPress()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() unsubscribes everything but leaves the composite usable, so a later
        // onViewCreated on the same fragment can add new subscriptions.
        subscriptions.clear()
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder
            = FragmentToolbarBuilder.create {
        withId { R.id.all_videos_toolbar }
        withTitleId { R.string.all_videos_title }
        withMenu { R.menu.menu_all_videos }
        withSearch {
            object : SearchView.OnQueryTextListener {
                /**
                 * Searching is live: every text change, including a null one, is forwarded to the
                 * presenter.
                 */
                override fun onQueryTextChange(newText: String?): Boolean {
                    presenter.onSearchTextChanged(newText)
                    return true
                }

                /**
                 * Submit is consumed without extra work, because the text already reached the
                 * presenter through onQueryTextChange.
                 */
                override fun onQueryTextSubmit(query: String?): Boolean = true
            }
        } // SearchView.OnQueryTextListener
        withFilters {
            MenuItem.OnMenuItemClickListener {
                filtersDrawer.openDrawer(filtersDrawerView)
                // Returning true marks the menu click as consumed.
                return@OnMenuItemClickListener true
            }
        } // MenuItem.OnMenuItemClickListener
        withSearchHint { R.string.all_videos_search_hint }
        onHomeClickCustomAction {
            View.OnClickListener {
                // The toolbar home button uses the same drawer, search and pop order as the system
                // back button.
                onBackPress()
            }
        } // View.OnClickListener
    }

    companion object {

        /**
         * Takes no arguments, so the fragment is created without a bundle.
         */
        fun newInstance() : Fragment = AllVideosFragment()
    }
}

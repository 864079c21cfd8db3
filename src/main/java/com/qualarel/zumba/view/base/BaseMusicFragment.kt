/*
 * Base screen for a list of songs. It inflates a layout chosen by the subclass and binds a
 * RecyclerView to the presenter's item stream. Presenter streams for errors, progress, empty or
 * no-result states and scroll-to-top drive the views, and each scroll event is turned into a
 * load-more request. A drawer holds a filter fragment supplied by the subclass, toolbar search
 * text goes to the presenter, and an optional source picker gets first say on back and home
 * navigation. Subscriptions made in onViewCreated go into one composite, which onDestroyView
 * clears.
 */
package com.qualarel.zumba.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import qualarel.com.zumbacommons.extensions.addTo

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.utils.LoadMoreHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.music.MusicFilterFragment
import com.qualarel.zumba.view.music.MusicSourceViewManager
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

abstract class BaseMusicFragment : BaseFragment() {

    @Inject
    lateinit var presenter: BaseSongsPresenter<ZinMusic>
    @Inject
    lateinit var filterPresenter: FilterPresenter
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var audioSession: AudioSession

    @Inject
    lateinit var queryAndSource: InitialMusicQuery

    private val searchNoResult: LinearLayout by bindView(R.id.music_no_result_view)
    private val searchNoResultText: TextView by bindView(R.id.music_no_result_view_content)
    private val searchEmpty: LinearLayout by bindView(R.id.music_empty_search)
    val filtersDrawer: DrawerLayout by bindView(R.id.all_songs_drawer)
    val filtersDrawerView: View by bindView(R.id.all_songs_filters)

    protected val progressView: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    protected val recyclerView: RecyclerView by bindView(R.id.music_recycler_view)
    private val sourceListView: LinearLayout by bindView(R.id.music_filters_container)
    /**
     * Assigned in setupRecyclerView, which onViewCreated calls before subscribing the adapter to
     * itemsObservable; reading it earlier throws.
     */
    protected lateinit var rxAdapter: RxUniversalSwipeAdapter

    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same composite can take new
     * subscriptions when the view is created again.
     */
    protected val subscriptions = CompositeSubscription()

    /**
     * Read once, in setupRecyclerView, and kept in rxAdapter.
     */
    protected abstract val adapter: RxUniversalSwipeAdapter

    @get:LayoutRes
    protected abstract val layoutId: Int

    @get:StringRes
    protected abstract val toolbarTitleId: Int

    @get:IdRes
    protected abstract val toolbarViewId: Int

    protected abstract val filterFragment: MusicFilterFragment

    @get:StringRes
    open val searchHint: Int
        get() = R.string.all_music_search_hint


    // No source picker when the screen was opened with both an initial query and source
    val musicSourceManager: MusicSourceViewManager? by lazy {
        // The lazy block first runs from onViewCreated, after the views passed to the constructor
        // are bound. Its result, null included, is cached from then on.
        if (hasInitialQuery()) null
        else MusicSourceViewManager(recyclerView, sourceListView, presenter, filterPresenter, activity!!)

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // On restore the child FragmentManager brings the filter fragment back on its own, so
        // replacing it again would make a second instance.
        if (savedInstanceState == null) {
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.all_songs_filters, filterFragment)
                    .commit()
        }

        // The safe calls add nothing when there is no manager or it returns no subscription.
        musicSourceManager?.handleUserInteraction()?.addTo(subscriptions)

        presenter
                .itemsObservable
                .subscribe(rxAdapter)
                .addTo(subscriptions)
        presenter
                .errorObservable
                .subscribe { MessageHelper.showError(snackbarView(), it) }
                .addTo(subscriptions)
        presenter
                .progressObservable
                .subscribe(RxView.visibility(progressView))
                .addTo(subscriptions)

        filterPresenter
                .closeViewObservable()
                .subscribe { filtersDrawer.closeDrawer(filtersDrawerView) }
                .addTo(subscriptions)

        presenter
                .showNoResultsObservable
                .subscribe {
                    // Example: (true, "") shows the empty-search view, (true, "salsa") shows the
                    // no-result view with that text, and (false, anything) hides both. The text is
                    // set even while its view is hidden.
                    val (show, text) = it
                    searchEmpty.visibility = if (show && text.isNullOrEmpty()) View.VISIBLE else View.GONE
                    searchNoResult.visibility = if (show && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
                    searchNoResultText.text = getString(R.string.search_no_results, text)
                }
                .addTo(subscriptions)

        presenter
                .shouldScrollToTopObservable
                .subscribe { recyclerView.scrollToPosition(0) }
                .addTo(subscriptions)

        // Every scroll event is mapped by LoadMoreHelper and the result is handed to the
        // presenter, which decides whether to fetch more.
        RxRecyclerView
                .scrollEvents(recyclerView)
                .map(LoadMoreHelper.mapToNeedLoadMore(recyclerView))
                .subscribe { presenter.loadMoreMusic(it) }
                .addTo(subscriptions)

        // Joining the presenter's subscriptions to this composite means clearing it in
        // onDestroyView ends them as well.
        presenter.subscriptions.addTo(subscriptions)
    }


    private fun setupRecyclerView() {
        // The layout manager and adapter are set here before any items arrive.
        rxAdapter = adapter

        recyclerView.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL)
        recyclerView.adapter = rxAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops every view callback, so no stream touches views that are gone.
        subscriptions.clear()
    }

    protected open fun recyclerView(): RecyclerView = recyclerView

    override fun createFragmentToolbar(): FragmentToolbarBuilder =
            FragmentToolbarBuilder.create {
                withId { toolbarViewId }
                withTitleId { toolbarTitleId }
                withMenu { R.menu.menu_all_music }
                withSearch { object : SearchView.OnQueryTextListener {
                    /**
                     * Returning false leaves submit to SearchView's default handling; the list is
                     * filtered as the text changes instead.
                     */
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Each keystroke, including a cleared field (empty or null), is forwarded.
                        presenter.onSearchTextChanged(newText)
                        return true
                    }
                } }
                withSearchHint { searchHint }
                withFilters { object : MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        // The drawer is closed again by filterPresenter's closeViewObservable.
                        filtersDrawer.openDrawer(filtersDrawerView)
                        return true
                    }
                } }
                onHomeClickCustomAction { object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A false or null result (no manager) counts as not handled, so the
                        // fragment is popped.
                        if (musicSourceManager?.handleUserReturn() != true) {
                            popFragment()
                        }

                    }

                } }
            }


    override fun onBackPressed(): Boolean {
        // When a manager exists, its answer decides on its own. The base handling runs only when
        // there is no manager or it gives null.
        return musicSourceManager?.handleUserReturn() ?: super.onBackPressed()
    }

    /**
     * Both parts are required. For example, query "salsa" with a null source still gives a source
     * picker.
     */
    private fun hasInitialQuery(): Boolean {
        return (queryAndSource.initialQuery.isNotEmpty()
                && queryAndSource.musicSource != null)
    }
}

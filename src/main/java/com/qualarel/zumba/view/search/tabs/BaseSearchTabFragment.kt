/*
 * Shows one tab of search results in a RecyclerView, driven by a presenter and an adapter that
 * each subclass supplies. When the view is created, the list is set up first. Then the screen is
 * reported to analytics. Then the presenter's item, header, no-results and progress streams are
 * subscribed so they update the adapter and views. Every subscription lives in baseSubscriptions,
 * which subclasses also add to after calling super, and all are released when the view is
 * destroyed.
 */
package com.qualarel.zumba.view.search.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.view.base.BaseFragment
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

abstract class BaseSearchTabFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var searchScope: SearchScope

    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    protected var baseSubscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before any subscription, so the first item emission already has
        // a list to render into.
        setupRecyclerView()
        setupTexts(searchScope)
        // The progress stream is bound to the base_progress view looked up at subscription time,
        // so the binding belongs to this view instance only.
        baseSubscriptions.addAll(
                basePresenter.subscriptions,
                basePresenter.itemsObservable
                        .subscribe {
                            adapter.call(it)
                        },
                basePresenter.showInfoViewObservable
                        .subscribe {
                            requireView().requireViewById<LinearLayout>(R.id.search_header_view).setVisible(it)
                        },
                basePresenter.showNoResultsObservable
                        .subscribe {
                            // The pair's first value toggles the no-results view, and its second
                            // is formatted into the message text.
                            requireView().requireViewById<LinearLayout>(R.id.search_no_results_view).setVisible(it.first)
                            requireView().requireViewById<TextView>(R.id.search_no_results_tv).text = getString(R.string.search_no_results, it.second)
                        },
                basePresenter.progressObservable
                        .subscribe(RxView.visibility(requireView().requireViewById<FrameLayout>(R.id.base_progress)))
        )
    }

    private fun setupTexts(searchScope: SearchScope) {
        when (searchScope) {
            // The global scope only reports the plain search screen; any other scope leaves both
            // the analytics event and the subheader text to the subclass.
            SearchScope.GLOBAL -> analytics.sendScreen(ScreenName(activity!!, Screen.SEARCH))
            else -> sendScreenToAnalyticsAndSetHeader()
        }
    }

    private fun setupRecyclerView() {
        requireView().requireViewById<RecyclerView>(R.id.search_recycler_view).run {
            layoutManager = PreFetchLinearLayoutManager(requireContext())
        }
        requireView().requireViewById<RecyclerView>(R.id.search_recycler_view).run {
            this.adapter = this@BaseSearchTabFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes everything, including the subclass's subscriptions, so no stream keeps
        // writing to the destroyed views.
        baseSubscriptions.clear()
    }

    override fun isFullscreenFragment(): Boolean = true

    protected abstract val adapter: RxUniversalSwipeAdapter

    protected abstract val basePresenter: BaseSearchTabPresenter

    abstract fun sendScreenToAnalyticsAndSetHeader()
}

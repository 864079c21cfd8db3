/*
 * Wires a carousel view to its presenter and pager adapter. init() finds the pager and dot
 * indicator in the given view, attaches the adapter, then subscribes in both directions. Presenter
 * data, auto-swap positions, dot visibility and errors flow into the views, while page changes,
 * user swipes and online-only page clicks flow back to the presenter and the deep-link manager.
 * init() must run before anything touches the lateinit views, and unsubscribe() undoes it. The
 * interval calls only forward to the presenter.
 */
package com.qualarel.zumba.carousel

import android.content.Context
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.qualarel.zumba.R
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.deeplink.DeepLinkMediaManager
import com.qualarel.zumba.extensions.passIfOnlineOrShowError
import com.qualarel.zumba.rx.RxViewPager
import com.qualarel.zumba.utils.MessageHelper

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

import rx.subscriptions.CompositeSubscription

class FeaturedManager @Inject constructor(private val presenter: CarouselPresenter,
                                          private val adapter: FeaturedPagerAdapter,
                                          private val deepLinkManager: DeepLinkMediaManager,
                                          @Dagger.ForActivity private val context: Context) {

    /**
     * Holds every subscription from init() so unsubscribe() can end them with one clear().
     */
    private val subscription = CompositeSubscription()
    private lateinit var pageIndicator: CircleIndicator
    private lateinit var viewPager: ViewPager

    fun init(mainView: View, pageMargin: Int = 0, isOverlaySize: Boolean = false) {
        pageIndicator = mainView.findViewById<CircleIndicator>(R.id.carousel_page_indicator)!!
        viewPager = mainView.findViewById<ViewPager>(R.id.carousel_view_pager)!!
        viewPager.pageMargin = pageMargin
        adapter.isImageResizable = isOverlaySize

        // Runs before the subscriptions so the adapter is already attached when the first list
        // arrives.
        setupCarouselAdapter()

        subscription.addAll(
                presenter.featuredListObservable().subscribe(adapter.bindData()),
                presenter.swapFeaturedObservable().subscribe { position -> viewPager.setCurrentItem(position, true) },
                presenter.hidePagerDotsObservable().subscribe { visibility -> pageIndicator.visibility = visibility },
                presenter.errorObservable().subscribe { MessageHelper.showError(mainView, it, false) },
                RxViewPager.pageChanged(viewPager).subscribe(presenter.pagePositionObserver()),
                RxViewPager.userSwipe(viewPager).subscribe(presenter.refreshTimer()),
                RxViewPager.pageClick(adapter).passIfOnlineOrShowError(context).subscribe { deepLinkManager.check(it) }
        )
    }

    fun subscribeInterval() {
        presenter.subscribeInterval()
    }

    fun unsubscribeInterval() {
        presenter.unsubscribeInterval()
    }

    private fun setupCarouselAdapter() {
        viewPager.adapter = adapter
        // Keeps two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        pageIndicator.setViewPager(viewPager)
        // Lets the dots recount when bindData() swaps the list.
        adapter.registerDataSetObserver(pageIndicator.dataSetObserver)
    }

    /**
     * Ends every subscription made in init(); the composite stays usable for the next init().
     */
    fun unsubscribe() {
        // Stops the deep-link manager's own work before the carousel subscriptions are cleared.
        deepLinkManager.unsubscribe()
        subscription.clear()
    }
}

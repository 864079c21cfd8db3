/*
 * Connects the featured pager views to FeaturedPresenter and FeaturedPagerAdapter. bindViews must
 * run first: it sets the lateinit views, sizes the pager, attaches the adapter and returns a
 * single CompositeDisposable that holds every subscription. Item streams flow from the presenter
 * into the adapter and indicator, and page selections and scroll states flow back into the
 * presenter's relays. startAutoScroll only feeds autoScrollRelay, so pages move only while the
 * bindViews subscriptions are alive.
 */
package app.featured

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.analytics2.AnalyticsTracker
import app.deeplink.DeeplinkHandler
import app.either.failures
import com.qualarel.zumba.utils.NetworkStatusManager
import app.network.onlyWhenConnected
import app.rx.asObservable
import app.rx.onlyWhenIdle
import app.rx.onlyWhenLoaded
import com.qualarel.zumba.R
import com.jakewharton.rxbinding3.viewpager.pageScrollStateChanges
import com.jakewharton.rxbinding3.viewpager.pageSelections
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.relex.circleindicator.CircleIndicator
import java.util.concurrent.TimeUnit
import kotlin.math.max

class FeaturedViewBinder(val presenter: FeaturedPresenter,
                         private val adapter: FeaturedPagerAdapter,
                         private val deepLinkManager: DeeplinkHandler,
                         private val context: Context,
                         private val networkStatusManger: NetworkStatusManager,
                         private val analytics: AnalyticsTracker,
                         private val featuredScreen: LayoutProvider) {
    /**
     * Set in bindViews; reading them before that call throws.
     */
    private lateinit var pageIndicator: CircleIndicator
    private lateinit var viewPager: ViewPager

    /**
     * pageMariginr is the gap in pixels that ViewPager leaves between pages.
     */
    fun bindViews(mainView: View, pageMariginr: Int): CompositeDisposable {

        pageIndicator = mainView.find(R.id.indicator)
        viewPager = mainView.find(R.id.view_pager)

        viewPager.pageMargin = pageMariginr

        // the pager is a third of the screen high, but not lower than the minimal item height
        val layoutParams = viewPager.layoutParams
        // With a 2400-pixel-high display this is 800, unless the minimum dimension is larger.
        layoutParams.height = max(viewPager.resources.getDimensionPixelSize(R.dimen.featured_item_min_height),
                viewPager.resources.displayMetrics.heightPixels / 3)
        viewPager.layoutParams = layoutParams

        // set view pager adapter
        viewPager.adapter = adapter

        // Keeps two pages on each side of the current one alive, instead of the default of one.
        viewPager.offscreenPageLimit = 2

        // setup view pager to indicator
        pageIndicator.setViewPager(viewPager)
        // Lets the indicator redraw its dots whenever notifyDataSetChanged is called on the
        // adapter.
        adapter.registerDataSetObserver(pageIndicator.dataSetObserver)

        // scan emits its seed 0 first, then adds one for each auto-scroll request, and the result
        // is wrapped by the current page count: with 3 items, requests give pages 1, 2, 0, 1. The
        // count check avoids a modulo by zero while the adapter is empty. The counter does not
        // follow manual swipes. The indicator shows only for two or more items, any load failure
        // hides the whole featured view, and link clicks pass through onlyWhenConnected before
        // being opened as deep links.
        return CompositeDisposable(
                // Subscribe to the featured items
                presenter.featuredState
                        .observeOn(presenter.uiScheduler)
                        .subscribe { items ->
                            adapter.items = items
                            // Needed because items is a plain property, so the pager and the
                            // indicator's observer would not otherwise learn of the change.
                            adapter.notifyDataSetChanged()
                        },
                // Count the auto scroll requests and show the matching page
                presenter.autoScrollRelay
                        .scan(0) { page: Int, _: Unit -> page + 1 }
                        .observeOn(presenter.uiScheduler)
                        .subscribe { page ->
                            if (adapter.count > 0) viewPager.setCurrentItem(page % adapter.count, true)
                        },
                presenter.featuredState
                        .map { items -> items.size > 1 }
                        .observeOn(presenter.uiScheduler)
                        .subscribe { visible ->
                            pageIndicator.visibility = if (visible) View.VISIBLE else View.GONE
                        },
                presenter.featuredItems.failures()
                        .observeOn(presenter.uiScheduler)
                        .subscribe { mainView.visibility = View.GONE },
                viewPager.pageSelections()
                        .subscribe { presenter.pageSelectedRelay.onNext(it) },
                viewPager.pageScrollStateChanges().asObservable()
                        .subscribe { presenter.scrollStateRelay.onNext(it) },
                adapter.linkClicks().onlyWhenConnected(context, networkStatusManger)
                        .subscribe { link -> deepLinkManager.open(mainView.context, link) })
    }


    // Requests a scroll to the next page every 8 seconds
    fun startAutoScroll(): Disposable = Observable.interval(8, TimeUnit.SECONDS, presenter.computationScheduler)
            .onlyWhenIdle(presenter.scrollStateRelay)
            .onlyWhenLoaded(presenter.featuredState)
            .subscribe { presenter.autoScrollRelay.onNext(Unit) }
}

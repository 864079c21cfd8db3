/*
 * Base for a tips pager screen, where a subclass supplies the adapter, the finish label and the
 * Done, Next and Skip handlers, and this activity wires them to the shared pager layout. onCreate
 * attaches the adapter and circle indicator, then builds one composite of click, page count and
 * page change bindings that onDestroy unsubscribes. Button visibility is set once from the page
 * count and reset on each page change.
 */
package com.qualarel.zumba.view.tips

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.rx.RxViewPager
import com.qualarel.zumba.view.base.WrapperActivity
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator
import rx.Observable
import rx.subscriptions.CompositeSubscription

abstract class BaseTipsPagerActivity : WrapperActivity() {
    @Inject protected lateinit var analytics: Analytics
    @Inject protected lateinit var appPreferences: AppPreferences

    /**
     * Holds every binding made in onCreate and stays null until then.
     */
    private var subscription: CompositeSubscription? = null

    /**
     * Valid only after setContentView, since it is found in the inflated layout.
     */
    protected val viewPager: ViewPager by bindView(R.id.tips_view_pager)

    /**
     * Called several times in onCreate and again on every page change, for the pager, the count
     * and the last index.
     */
    abstract fun getAdapter(): BaseTipsPagerAdapter

    abstract fun getFinishButtonText(): String

    abstract fun onDoneClicked()

    abstract fun onNextClicked()

    abstract fun onSkipClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_tips)
        viewPager.adapter = getAdapter()
        val circleIndicator: CircleIndicator = findViewById(R.id.tips_pager_indicator)!!
        circleIndicator.setViewPager(viewPager)
        val indicator: CircleIndicator = findViewById(R.id.tips_pager_indicator)!!
        // Lets the indicator redraw its dots when the adapter's data set changes.
        getAdapter().registerDataSetObserver(indicator.dataSetObserver)
        val tipsDone: TextView = findViewById(R.id.tips_done)!!
        // The label comes from the subclass, so each tips screen can name its own finish action.
        tipsDone.text = getFinishButtonText()
        // Keeping the bindings in one composite lets onDestroy end them together.
        subscription = CompositeSubscription(
                RxView.clicks(findViewById<TextView>(R.id.tips_skip)!!).subscribe { _: Void? -> onSkipClicked() },
                RxView.clicks(findViewById<TextView>(R.id.tips_done)!!).subscribe { _: Void? -> onDoneClicked() },
                Observable.fromCallable { getAdapter().count }
                        .map { count: Int? -> count == null || count != 1 }
                        .subscribe { isViewsEnabled: Boolean ->
                            val tipsPagerIndicator: CircleIndicator = findViewById(R.id.tips_pager_indicator)!!
                            // Runs once at onCreate: with 3 pages isViewsEnabled is true, so the
                            // indicator, Next and Skip show and Done hides, while with exactly 1
                            // page only Done shows.
                            tipsPagerIndicator.setVisible(isViewsEnabled)
                            val tipsNext: TextView = findViewById(R.id.tips_next)!!
                            tipsNext.setVisible(isViewsEnabled)
                            val tipsSkip: TextView = findViewById(R.id.tips_skip)!!
                            tipsSkip.setVisible(isViewsEnabled)
                            val tipsDone: TextView = findViewById(R.id.tips_done)!!
                            tipsDone.setVisible(!isViewsEnabled)
                        },
                RxView.clicks(findViewById<TextView>(R.id.tips_next)!!).subscribe { _: Void? ->
                    onNextClicked()
                    // The subclass hook runs before the pager moves, so it still sees the page
                    // being left.
                    viewPager.currentItem = viewPager.currentItem + 1
                },
                RxViewPager.pageChanged(viewPager).subscribe { integer: Int? ->
                    val lastPosition = getAdapter().count - 1
                    // On the last page the Skip/Next row is hidden and Done is shown; paging back
                    // brings the row back and hides Done.
                    if (integer != null) {
                        // With 3 pages lastPosition is 2, so only position 2 counts as the last
                        // page.
                        val isLastPage = integer == lastPosition
                        val tipsButtons: LinearLayout = findViewById(R.id.tips_buttons)!!
                        tipsButtons.visibility = if (isLastPage) View.GONE else View.VISIBLE
                        val tipsDone: TextView = findViewById(R.id.tips_done)!!
                        tipsDone.visibility = if (isLastPage) View.VISIBLE else View.GONE
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends all bindings, and the ?. covers a composite that onCreate never assigned.
        subscription?.unsubscribe()
    }

    /**
     * Returns false so this screen reports it can't show the mini player.
     */
    override fun canActivityShowMiniPlayer(): Boolean {
        return false
    }
}

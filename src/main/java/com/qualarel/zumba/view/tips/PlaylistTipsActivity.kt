/*
 * Walks the user through playlist tips in a view pager, with a circle indicator, Skip, Next and
 * Done buttons, and a swipe hint that fades out after a delay. onCreate runs setupViews, which
 * calls super.onCreate and then binds the injected pager adapter. It also subscribes to button
 * clicks and page changes for the activity's lifetime. When the screen is destroyed outside a
 * configuration change, it sets a preference flag and shows a toast.
 */
package com.qualarel.zumba.view.tips

import io.reactivex.rxjava3.core.Observable
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.Toast
import com.qualarel.zumba.R
import app.main2.BaseNavigationActivity
import app.main2.ViewAnimationListener
import databinding.NavigationHelper
import javax.inject.Inject
import app.analytics2.ScreenView
import app.binding.widget.WidgetValueObservable
import com.qualarel.zumba.view.tips.PlaylistTipsPagerAdapter
import com.qualarel.zumba.preferences.AppPreferences
import subscriptions.subscribeUntilDestroyed as subscribeUntilDestroy
import com.jakewharton.rxbinding4.view.clicks

class PlaylistTipsActivity : BaseNavigationActivity() {

    override fun supportsMiniPlayer(): Boolean = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) { NavigationHelper.inflate(layoutInflater) }

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var pagerAdapter: PlaylistTipsPagerAdapter

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * This method performs super.onCreate itself, so it must run first in onCreate and only once;
     * a second call would run the base creation again.
     */
    fun setupViews(savedInstanceState: Bundle?): Unit = with(binding) {
        super.onCreate(savedInstanceState)

        setContentView(root)

        // Set the adapter
        tipsViewPager.adapter = pagerAdapter

        // Set the circle indicator
        circleIndicator.setViewPager(tipsViewPager)
        // Registers the indicator's observer, so the dots follow later changes to the adapter's
        // page count.
        pagerAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver())

        // Update copy for last tips page
        tipsDone.text = getString(R.string.playlist_tips_page_done)

        // Handle click
        subscribeUntilDestroy(this@PlaylistTipsActivity, tipsSkip.clicks()) { finish() }
        subscribeUntilDestroy(this@PlaylistTipsActivity, tipsDone.clicks()) { finish() }
        subscribeUntilDestroy(this@PlaylistTipsActivity, tipsNext.clicks()) {
            // Moves forward one page. The page-change subscription below hides Next on the last
            // page.
            tipsViewPager.currentItem = tipsViewPager.currentItem + 1
        }

        // Show the indicator only when there is more than one page
        subscribeUntilDestroy(
            this@PlaylistTipsActivity,
            Observable.fromCallable { pagerAdapter.count }.map { count -> count > 1 },
        ) { showIndicator ->
            circleIndicator.visibility = if (showIndicator) View.VISIBLE else View.INVISIBLE
        }

        // Handle page change and show the matching buttons
        subscribeUntilDestroy(this@PlaylistTipsActivity, WidgetValueObservable(tipsViewPager)) { position ->
            val isLastPage = position == pagerAdapter.count - 1
            // Example: with 3 pages, count - 1 is 2, so positions 0 and 1 show Next and position 2
            // shows Done.
            tipsNext.visibility = if (isLastPage) View.GONE else View.VISIBLE
            tipsDone.visibility = if (isLastPage) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
        // Tracked after setupViews, once the base creation and the view binding are done.
        analytics.trackScreenView(ScreenView(this, AnalyticsAction.PLAYLIST_QUICK_TIPS))

        // Make the swipe hint fade out
        val hintView = binding.tipsHint
        // Animates alpha from opaque to transparent over 600 ms, speeding up as it goes, so the
        // hint fades out.
        val fadeInAnimation = AlphaAnimation(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 600
        }
        hintView.visibility = View.VISIBLE
        // Starts the fade one second later on the main thread. The listener set below is attached
        // before that delay ends, so it receives the animation's events.
        Handler(Looper.getMainLooper()).postDelayed(
            { hintView.startAnimation(fadeInAnimation) },
            1000,
        )

        fadeInAnimation.setAnimationListener(
            ViewAnimationListener(binding, 2),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rotation and other configuration changes return here, so the flag and the toast only
        // happen when the screen really closes.
        if (isChangingConfigurations) return
        // The flag is set when the screen closes, whichever button closed it.
        appPreferences.playlistCreatedOnDevice = true
        // Uses the application context because the activity is already being destroyed.
        Toast.makeText(this@PlaylistTipsActivity.applicationContext, R.string.tips_playlists_congratulations, Toast.LENGTH_SHORT)
            .show()
    }
}

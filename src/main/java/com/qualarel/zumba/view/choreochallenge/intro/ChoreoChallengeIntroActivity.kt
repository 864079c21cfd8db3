/*
 * Shows intro pages in a view pager with a page indicator, and titles the toolbar from the
 * launching intent's "extra_video_title" extra. Tapping the title text sets RESULT_OK and closes
 * the screen. Any event from the presenter also closes it, but without setting a result.
 */
package com.qualarel.zumba.view.choreochallenge.intro

import adapters.IntroPagesAdapter
import android.app.Activity
import android.os.Bundle
import app.main2.BaseNavigationActivity
import app.ui.binding.IndicatorPagerBinding
import bridge.ChoreoChallengeIntroPresenter
import util.ActivitySubscriptions
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks

class ChoreoChallengeIntroActivity : BaseNavigationActivity() {

    @Inject lateinit var presenter: ChoreoChallengeIntroPresenter

    private val binding = lazy(LazyThreadSafetyMode.NONE) { IndicatorPagerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the lazy inflation before super.onCreate runs. This local shadows the lazy
        // holder, which is why later lines reach through this.binding.value.
        val binding = binding.value
        super.onCreate(savedInstanceState)

        setContentView(this.binding.value.root)

        val toolbar = this.binding.value.toolbar
        toolbar.title = intent.getStringExtra("extra_video_title")
        toolbar.setNavigationOnClickListener { onBackPressed() }

        with(this.binding.value) {
            val adapter = IntroPagesAdapter(supportFragmentManager, 1)
            viewPager.adapter = adapter
            indicator.setViewPager(viewPager)
            // Lets the indicator follow changes in the page count
            adapter.registerDataSetObserver(indicator.dataSetObserver)
        }

        // This is the only path that sets a result. Closing through a presenter event or the back
        // button leaves Android's default RESULT_CANCELED unless a result was set earlier.
        ActivitySubscriptions.subscribe(this, binding.textTitle.clicks()) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        ActivitySubscriptions.subscribe(this, presenter.events) {
            finish()
        }
    }

    companion object {
        const val initialPage = 0
    }
}

/*
 * Tips pager for what's-new content, giving the base activity its injected adapter and get-started
 * label. Skip and done both close it with a slide-down exit. Destroying the activity marks
 * what's-new as done in preferences whichever way it was closed.
 */
package com.qualarel.zumba.view.tips.whatsnew

import com.meldetor.zinplay.R
import tipsbase.BaseTipsActivity
import tipsbase.TipsPagerAdapter
import whatsnewpager.WhatsNewPagerAdapter
import javax.inject.Inject

class WhatsNewTipsActivity : BaseTipsActivity() {
    @Inject lateinit var pagerAdapter: WhatsNewPagerAdapter

    override fun getPagerAdapter(): TipsPagerAdapter = pagerAdapter

    override fun getGetStartedText(): String = getString(R.string.tips_get_started)

    override fun onSkipClicked() {
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    override fun onDoneClicked() {
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        appPreferences.onWhatsNewDone()
    }

    override fun onPageChanged() {
        // no op
    }
}

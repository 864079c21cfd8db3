package com.qualarel.zumba.view.tips

import a.a.a.a.n.BaseTipsActivity
import a.a.a.a.n.TipsAdapter
import a.a.a.a.n.TipsPagerAdapter
import com.meldetor.zinplay.R
import javax.inject.Inject

class WhatsNewTipsActivity : BaseTipsActivity() {

    @Inject lateinit var pagerAdapter: TipsPagerAdapter

    override fun createPagerAdapter(): TipsAdapter = pagerAdapter

    override fun getFinishButtonText(): String = getString(R.string.tips_finish)

    override fun onFinishClicked() {
        finish()
    }

    override fun onTipsShown() {
        /* NOP */
    }

    override fun onSkipClicked() {
        finish()
    }

    /**
     * Marks the tips as seen whenever the screen is destroyed, so finishing, skipping or leaving
     * any other way all count.
     */
    override fun onDestroy() {
        super.onDestroy()
        appPreferences.setTipsSeen(true)
    }

}

/*
 * Shows the what's-new tips pager with the injected adapter; done and skip close the screen, next
 * does nothing here, and destroying the activity records in appPreferences that the tips were
 * shown.
 */
package com.qualarel.zumba.view.tips

import com.qualarel.zumba.R
import javax.inject.Inject

class WhatsNewTipsActivity : BaseTipsPagerActivity() {

    @Inject lateinit var pagerAdapter: WhatsNewTipsPagerAdapter

    override fun getAdapter(): BaseTipsPagerAdapter = pagerAdapter

    override fun getFinishButtonText(): String = getString(R.string.tips_finish)

    override fun onDoneClicked() {
        finish()
    }

    override fun onNextClicked() {
        /* NOP */
    }

    override fun onSkipClicked() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        appPreferences.wasWhatsNewShown = true
    }

}

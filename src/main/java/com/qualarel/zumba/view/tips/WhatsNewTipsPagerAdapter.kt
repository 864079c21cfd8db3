/*
 * Supplies the what's new pages in order (speed, volume, then shuffle and repeat), each made
 * through its newInstance factory on every call. With three pages, the activity shows Next, Skip
 * and the indicator.
 */
package com.qualarel.zumba.view.tips

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.qualarel.zumba.view.tips.tip.TipShuffleRepeatFragment
import com.qualarel.zumba.view.tips.tip.TipSpeedFragment
import com.qualarel.zumba.view.tips.tip.TipVolumeFragment
import javax.inject.Inject

class WhatsNewTipsPagerAdapter @Inject constructor(fragmentManager: FragmentManager) : BaseTipsPagerAdapter(fragmentManager) {
    override fun fragments(): List<Fragment> {
        return listOf(
                TipSpeedFragment.newInstance(),
                TipVolumeFragment.newInstance(),
                TipShuffleRepeatFragment.newInstance())
    }
}

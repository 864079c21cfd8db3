/*
 * Serves pages from the list a subclass returns, calling fragments() again for each getItem and
 * getCount, so a position must stay below that list's size.
 */
package com.qualarel.zumba.view.tips

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BaseTipsPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    abstract fun fragments(): List<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments()[position]
    }

    override fun getCount(): Int {
        return fragments().size
    }
}

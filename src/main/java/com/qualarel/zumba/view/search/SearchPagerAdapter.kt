/*
 * Supplies the search tabs for a scope: one tab for MUSIC or VIDEO, and for GLOBAL the music tab
 * at position 0 and the video tab at position 1.
 */
package com.qualarel.zumba.view.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.view.search.tabs.music.SearchMusicFragment
import com.qualarel.zumba.view.search.tabs.video.SearchVideoFragment

class SearchPagerAdapter(
        fragmentManager: FragmentManager,
        searchScope: SearchScope
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Fragments are built once, together with the adapter, so getItem returns the same instance
     * for a position on every call.
     */
    private val fragments = when (searchScope) {
        SearchScope.MUSIC -> listOf(SearchMusicFragment.newInstance())
        SearchScope.VIDEO -> listOf(SearchVideoFragment.newInstance())
        SearchScope.GLOBAL -> listOf(SearchMusicFragment.newInstance(), SearchVideoFragment.newInstance())
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

}

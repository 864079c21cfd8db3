/*
 * Hosts the trending-songs pager in a list row: the pager and its adapter are made once per
 * holder, and each bind passes the new item to that adapter.
 */
package com.qualarel.zumba.view.playlist.details

import android.view.LayoutInflater
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.qualarel.zumba.R
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class TrendingSongViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<TrendingSongsAdapterItem>(itemView) {

    private val pagerAdapter: TrendingPagerAdapter
    private val viewPager: ViewPager

    init {
        val inflater = LayoutInflater.from(itemView.context)

        pagerAdapter = TrendingPagerAdapter(inflater)
        viewPager = itemView.findViewById<ViewPager>(R.id.trending_view_pager)!!
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 2
        viewPager.clipToPadding = false
    }

    override fun bind(item: TrendingSongsAdapterItem) {
        // Saved before rebinding and set again afterwards, so the rebuilt pages keep showing the
        // same page.
        val currentItem = viewPager.currentItem
        pagerAdapter.binData(item)
        viewPager.currentItem = currentItem
    }

}

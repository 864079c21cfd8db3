/*
 * Supplies the two pages of the volume details pager: the video page at position 0 and the music
 * page at position 1.
 */
package com.qualarel.zumba.view.categories.details.volume

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualarel.zumba.view.categories.details.volume.music.VolumeMusicFragment
import com.qualarel.zumba.view.categories.details.volume.video.VolumeVideoFragment

class VolumePagerAdapter (fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Any position other than the two companion constants throws, so getCount must stay at 2 while
     * there are only these pages.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        POSITION_VIDEO -> VolumeVideoFragment.newInstance()
        POSITION_MUSIC -> VolumeMusicFragment.newInstance()
        else -> throw RuntimeException("Unknown item position")
    }

    override fun getCount(): Int  = 2

    companion object {
        const val POSITION_VIDEO = 0;
        const val POSITION_MUSIC = 1;
    }

}

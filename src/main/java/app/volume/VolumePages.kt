package app.volume

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.music.category.VolumeMusicFragment
import volume.video.VolumeVideoFragment

/**
 * The volume screen's two pages: 0 the videos, 1 the music (as the legacy VolumePagerAdapter); the
 * graph injects both children (ServiceInjectorFactory 2, ReceiverFactory 1) with the screen's shared state.
 */
class VolumePages(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> VolumeVideoFragment()
        1 -> VolumeMusicFragment()
        else -> throw IllegalArgumentException("Unknown volume page $position")
    }

    override fun getCount(): Int = 2
}

/** One state of the volume's header controls: how many videos the volume has and whether its category session plays. */
class VolumeMediaEvent(val videoCount: Int, val isPlaying: Boolean)

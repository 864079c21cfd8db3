/*
 * Builds the playlist tips pages in order: reorder, sound effect, then end of tutorial. A new list
 * and new fragments are made on every call.
 */
package com.qualarel.zumba.view.tips

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.qualarel.zumba.view.tips.tip.EndTutorialFragment
import com.qualarel.zumba.view.tips.tip.TipReorderFragment
import com.qualarel.zumba.view.tips.tip.TipSoundEffectFragment
import com.google.common.collect.Lists
import javax.inject.Inject

class PlaylistTipsPagerAdapter @Inject constructor(fragmentManager: FragmentManager) : BaseTipsPagerAdapter(fragmentManager) {
    override fun fragments(): List<Fragment> {
        // Three pages means the count is not 1, so the activity shows Next, Skip and the
        // indicator.
        val list: MutableList<Fragment> = Lists.newArrayList()
        // The tip screens the activity's graph injects (ActivityComponent's map).
        list.add(app.tips.ReorderTip())
        // The sound effect page gets extra_start_video set to false before it is added.
        list.add(app.tips.SoundEffectTip().apply { arguments = android.os.Bundle().apply { putBoolean("extra_start_video", false) } })
        list.add(app.tips.EndTutorialTip())
        return list
    }
}

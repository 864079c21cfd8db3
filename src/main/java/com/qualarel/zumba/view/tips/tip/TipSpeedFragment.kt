/*
 * Supplies BaseTipFragment with a speed tip: the shared what's-new title, a speed subtitle string,
 * Uri.EMPTY in place of a video, and a drawable image.
 */
package com.qualarel.zumba.view.tips.tip

import android.net.Uri
import com.qualarel.zumba.R

class TipSpeedFragment : BaseTipFragment() {

    override fun titleContent(): String = getString(R.string.tips_whats_new_title)

    override fun subtitleContent(): String =
            getString(R.string.tips_speed_song_subtitle)

    override fun videoUri(): Uri = Uri.EMPTY

    override fun imageResource(): Int = R.drawable.speed_tip

    companion object {

        fun newInstance(): TipSpeedFragment {
            return TipSpeedFragment()
        }
    }

}

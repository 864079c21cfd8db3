/*
 * Supplies BaseTipFragment with a shuffle and repeat tip: the shared what's-new title, a
 * shuffle/repeat subtitle string, an empty Uri in place of a video, and a drawable image.
 */
package com.qualarel.zumba.view.tips.tip

import android.net.Uri
import com.qualarel.zumba.R

class TipShuffleRepeatFragment : BaseTipFragment() {

    override fun titleContent(): String = getString(R.string.tips_whats_new_title)

    override fun subtitleContent(): String =
            getString(R.string.tips_shuffle_repat_song_subtitle)

    override fun videoUri(): Uri = Uri.EMPTY

    override fun imageResource(): Int = R.drawable.shuffle_repeat_tip

    companion object {

        fun newInstance(): TipShuffleRepeatFragment {
            return TipShuffleRepeatFragment()
        }
    }

}

/*
 * Supplies BaseTipFragment with a volume tip: the shared what's-new title, a volume subtitle
 * string, Uri.EMPTY in place of a video, and a drawable image.
 */
package com.qualarel.zumba.view.tips.tip

import android.net.Uri
import com.qualarel.zumba.R

class TipVolumeFragment : BaseTipFragment() {

    override fun titleContent(): String = getString(R.string.tips_whats_new_title)

    override fun subtitleContent(): String =
            getString(R.string.tips_volume_song_subtitle)

    override fun videoUri(): Uri = Uri.EMPTY

    override fun imageResource(): Int = R.drawable.volume_tip

    companion object {

        fun newInstance(): TipVolumeFragment {
            return TipVolumeFragment()
        }
    }

}

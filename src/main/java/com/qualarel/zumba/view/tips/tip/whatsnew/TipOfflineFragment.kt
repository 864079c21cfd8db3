/*
 * Supplies BaseTipFragment with an offline-playlist tip whose video comes from an assets Uri built
 * by FileHelper and is started immediately. Its title depends on a boolean that newInstance stores
 * in the fragment's arguments. Build it through newInstance, because titleContent reads that flag
 * back through bundle().
 */
package com.qualarel.zumba.view.tips.tip.whatsnew

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.view.tips.tip.BaseTipFragment

class TipOfflineFragment : BaseTipFragment() {

    /**
     * A true flag selects the what's-new title; false selects the available-offline title.
     */
    override fun titleContent(): String =
            if (bundle().getBoolean(ARG_IS_FROM_WHATS_NEW)) {
                getString(R.string.tips_whats_new_title)
            } else {
                getString(R.string.quick_tips_available_offline)
            }

    override fun subtitleContent(): String = getString(R.string.tips_offline_playlist_subtitle)

    override fun videoUri(): Uri = FileHelper.getTipsUriFromAssets("offline")

    override fun shouldStartVideoImmediately(): Boolean = true

    companion object {
        private const val ARG_IS_FROM_WHATS_NEW = "is_from_whats_new"

        /**
         * isFromWhatsNew defaults to false, so the offline title is shown. The flag travels in the
         * arguments Bundle, so it survives when the system recreates the fragment.
         */
        fun newInstance(isFromWhatsNew: Boolean = false): Fragment {
            val fragment = TipOfflineFragment()

            val args = Bundle()
            args.putBoolean(ARG_IS_FROM_WHATS_NEW, isFromWhatsNew)
            fragment.arguments = args

            return fragment
        }
    }
}

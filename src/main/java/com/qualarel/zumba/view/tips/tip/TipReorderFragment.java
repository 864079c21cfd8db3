/*
 * A tip page for rearranging a playlist. It loads its title and subtitle from string resources and
 * its video from the tips assets under the reorder name, and playback starts at once.
 */
package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qualarel.zumba.R;
import com.qualarel.zumba.utils.FileHelper;

public class TipReorderFragment extends BaseTipFragment {

    /**
     * Unlike the asset names of the other tip pages, this one is public, so other classes can read
     * it.
     */
    public static final String REORDER = "reorder";

    public static Fragment newInstance() {
        return new TipReorderFragment();
    }

    @Override
    protected String titleContent() {
        return getString(R.string.tips_playlist_rearrange_title);
    }

    @Override
    protected String subtitleContent() {
        return getString(R.string.tips_playlist_rearrange_subtitle);
    }

    @Override
    protected Uri videoUri() {
        return FileHelper.getTipsUriFromAssets(REORDER);
    }

    @Override
    protected boolean shouldStartVideoImmediately() {
        return true;
    }
}

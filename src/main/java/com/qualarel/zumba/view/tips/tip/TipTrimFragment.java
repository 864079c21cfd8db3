/*
 * Tip page about trimming, with title and subtitle from string resources and the video from the
 * bundled asset named by TRIM.
 */
package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qualarel.zumba.R;
import com.qualarel.zumba.utils.FileHelper;

public class TipTrimFragment extends BaseTipFragment {

    private static final String TRIM = "trim";

    public static Fragment newInstance() {
        // Sets no arguments, because this tip has no start-video flag to pass.
        BaseTipFragment f = new TipTrimFragment();
        return f;
    }

    @Override
    protected String titleContent() {
        return getString(R.string.tips_trim_title);
    }

    @Override
    protected String subtitleContent() {
        return getString(R.string.tips_trim_subtitle);
    }

    @Override
    protected Uri videoUri() {
        return FileHelper.getTipsUriFromAssets(TRIM);
    }

    @Override
    protected boolean shouldStartVideoImmediately() {
        // Playback always starts at once.
        return true;
    }
}

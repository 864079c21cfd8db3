/*
 * A tip page that shows the add_break video from the tips assets, with its title and subtitle
 * taken from string resources. It overrides only what the base class asks for.
 */
package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qualarel.zumba.R;
import com.qualarel.zumba.utils.FileHelper;

public class TipBreakFragment extends BaseTipFragment {
    private static final String ADD_BREAK = "add_break";

    public static Fragment newInstance() {
        return new TipBreakFragment();
    }

    @Override
    protected String titleContent() {
        return getString(R.string.tips_break_title);
    }

    @Override
    protected String subtitleContent() {
        return getString(R.string.tips_break_subtitle);
    }

    @Override
    protected Uri videoUri() {
        return FileHelper.getTipsUriFromAssets(ADD_BREAK);
    }

    /**
     * Returning true tells the base class to start the video at once, instead of using the
     * visibility hook that EndTutorialFragment uses.
     */
    @Override
    protected boolean shouldStartVideoImmediately() {
        return true;
    }
}

/*
 * A tip page that plays the quick_actions video from the tips assets under a title and subtitle
 * loaded from string resources. All of its behaviour comes from the three content hooks and an
 * immediate-start flag.
 */
package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qualarel.zumba.R;
import com.qualarel.zumba.utils.FileHelper;

public class TipQuickActionsFragment extends BaseTipFragment {

    private static final String QUICK_ACTIONS = "quick_actions";

    public static Fragment newInstance() {
        return new TipQuickActionsFragment();
    }

    @Override
    protected String titleContent() {
        return getString(R.string.tips_quick_actions_title);
    }

    @Override
    protected String subtitleContent() {
        return getString(R.string.tips_quick_actions_subtitle);
    }

    @Override
    protected Uri videoUri() {
        return FileHelper.getTipsUriFromAssets(QUICK_ACTIONS);
    }

    /**
     * Requests immediate playback, so this page starts without waiting for a visibility callback.
     */
    @Override
    protected boolean shouldStartVideoImmediately() {
        return true;
    }
}

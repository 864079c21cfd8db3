/*
 * The closing page of the tips tutorial. It takes its title and subtitle from string resources,
 * gets its video from the tips assets under the end_tutorial name, and asks the base class for the
 * large size. Unlike the other tip pages here, it starts playback whenever it becomes visible.
 */
package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qualarel.zumba.R;
import com.qualarel.zumba.utils.FileHelper;

public class EndTutorialFragment extends BaseTipFragment {

    private static final String END_TUTORIAL = "end_tutorial";

    public static Fragment newInstance() {
        return new EndTutorialFragment();
    }

    @Override
    protected String titleContent() {
        return getString(R.string.tips_playlist_end_title);
    }

    @Override
    protected String subtitleContent() {
        return getString(R.string.tips_playlist_end_subtitle);
    }

    @Override
    protected Uri videoUri() {
        return FileHelper.getTipsUriFromAssets(END_TUTORIAL);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case is handled, so hiding the page does not pause the player here; the
        // inherited exoPlayer must already exist, or this throws a NullPointerException.
        if(isVisibleToUser) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected boolean enableBigSize() {
        return true;
    }
}

/*
 * Shows the tip page about adding a sound effect to a playlist, with title and subtitle from
 * string resources and the video from the bundled asset named by SOUND_EFFECT. Whether playback
 * starts on its own is a flag that newInstance stores in the arguments and
 * shouldStartVideoImmediately reads back.
 */
package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qualarel.zumba.R;
import com.qualarel.zumba.utils.FileHelper;

public class TipSoundEffectFragment extends BaseTipFragment {

    private static final String SOUND_EFFECT = "sound_effect";

    /**
     * Argument key under which newInstance stores the start-video flag.
     */
    public static final String EXTRA_START_VIDEO = "extra_start_video";

    public static Fragment newInstance(boolean startVideo) {
        BaseTipFragment f = new TipSoundEffectFragment();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_START_VIDEO, startVideo);
        f.setArguments(args);

        return f;
    }

    @Override
    protected String titleContent() {
        return getString(R.string.tips_playlist_add_effect_title);
    }

    @Override
    protected String subtitleContent() {
        return getString(R.string.tips_playlist_add_effect_subtitle);
    }

    @Override
    protected Uri videoUri() {
        return FileHelper.getTipsUriFromAssets(SOUND_EFFECT);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always sets the player to play when ready, even when the stored flag is
        // false.
        if (isVisibleToUser) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected boolean shouldStartVideoImmediately() {
        // Relies on the bundle set by newInstance; a fragment built any other way has no arguments
        // to read.
        return getArguments().getBoolean(EXTRA_START_VIDEO);
    }
}

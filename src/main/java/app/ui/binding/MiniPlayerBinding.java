/*
 * Inflates or wraps the mini player layout and exposes a seek bar, a title, a play/pause image, a
 * progress bar and an error overlay text. bind casts the FrameLayout root and calls the private
 * constructor. The constructor resolves the five views in field order through find and stops at
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/mini_player.xml, written by hand (no build plugin generates it here). */
public final class MiniPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The first view looked up; its ID does not share the mini_video_player_ prefix used by the
     * other four.
     */
    @NonNull
    public final SeekBar miniPlayerSeekBar;

    @NonNull
    public final TextView miniVideoPlayerTitle;

    /**
     * One ImageView serves both play and pause; the binding holds no playback state.
     */
    @NonNull
    public final ImageView miniVideoPlayerPlayPause;

    /**
     * A ProgressBar distinct from the SeekBar above; both are resolved.
     */
    @NonNull
    public final ProgressBar miniVideoPlayerProgress;

    /**
     * A TextView for error output, resolved like the others even if the caller keeps it hidden.
     */
    @NonNull
    public final TextView miniVideoPlayerOverlayError;

    /**
     * Each assignment casts to the field's widget class, so a layout declaring a different class
     * throws ClassCastException here.
     */
    private MiniPlayerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.miniPlayerSeekBar = find(rootView, R.id.mini_player_seek_bar);
        this.miniVideoPlayerTitle = find(rootView, R.id.mini_video_player_title);
        this.miniVideoPlayerPlayPause = find(rootView, R.id.mini_video_player_play_pause);
        this.miniVideoPlayerProgress = find(rootView, R.id.mini_video_player_progress);
        this.miniVideoPlayerOverlayError = find(rootView, R.id.mini_video_player_overlay_error);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the explicit addView attaches, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniPlayerBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException.
        return new MiniPlayerBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The resource name in the message identifies which of the five views is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

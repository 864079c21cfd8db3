/*
 * Binds the media_controls layout: a LinearLayout root with six required children. These are a
 * title, a subtitle, a progress SeekBar, and a bottom bar of a start icon, a text and an end icon.
 * Each of the two public constructors takes one group of three views and finds the other three by
 * ID in the root, so every field is set whichever is used. bind finds the media group itself and
 * calls the first constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/media_controls.xml, written by hand (no build plugin generates it here). */
public final class MediaControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mediaTitle;

    @NonNull
    public final TextView mediaSubtitle;

    @NonNull
    public final SeekBar mediaProgressBar;

    @NonNull
    public final AppCompatImageView bottomBarStart;

    @NonNull
    public final TextView bottomBarText;

    @NonNull
    public final AppCompatImageView bottomBarEnd;

    /**
     * Takes the title, subtitle and seek bar ready-made and looks up the three bottom bar views in
     * rootView. Each lookup throws NullPointerException if its ID is missing.
     */
    public MediaControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView mediaTitle, @NonNull TextView mediaSubtitle, @NonNull SeekBar mediaProgressBar) {
        this.rootView = rootView;
        this.mediaTitle = mediaTitle;
        this.mediaSubtitle = mediaSubtitle;
        this.mediaProgressBar = mediaProgressBar;
        this.bottomBarStart = find(rootView, R.id.bottomBarStart);
        this.bottomBarText = find(rootView, R.id.bottomBarText);
        this.bottomBarEnd = find(rootView, R.id.bottomBarEnd);
    }

    /**
     * Counterpart of the other constructor: the bottom bar views are passed in, and the media
     * title, subtitle and progress bar are looked up in rootView.
     */
    public MediaControlsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView bottomBarStart, @NonNull TextView bottomBarText, @NonNull AppCompatImageView bottomBarEnd, int unused5) {
        this.rootView = rootView;
        this.mediaTitle = find(rootView, R.id.media_title);
        this.mediaSubtitle = find(rootView, R.id.media_subtitle);
        this.mediaProgressBar = find(rootView, R.id.media_progressBar);
        this.bottomBarStart = bottomBarStart;
        this.bottomBarText = bottomBarText;
        this.bottomBarEnd = bottomBarEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params; addView attaches the view when asked,
        // and needs a non-null parent then.
        View root = inflater.inflate(R.layout.media_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaControlsBinding bind(@NonNull View rootView) {
        // The three finds here run as argument evaluation, before the constructor body runs its
        // own three. So a missing media_title is reported ahead of a missing bottomBarStart, for
        // example.
        return new MediaControlsBinding((LinearLayout) rootView, find(rootView, R.id.media_title), find(rootView, R.id.media_subtitle), find(rootView, R.id.media_progressBar));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or wraps the header playback controls layout. It exposes five image views: previous,
 * play/pause, next, repeat and shuffle. bind casts the LinearLayout root and calls the private
 * constructor, which resolves the five controls in that order through find. A missing ID stops
 * construction with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/header_details_controls.xml, written by hand (no build plugin generates it here). */
public final class HeaderDetailsControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first control looked up; if its ID is missing, none of the later ones are searched for.
     */
    @NonNull
    public final AppCompatImageView headerDetailsPrevious;

    /**
     * A single view carries both play and pause; this binding holds no state about which one it
     * currently shows.
     */
    @NonNull
    public final AppCompatImageView headerDetailsPlayPause;

    @NonNull
    public final AppCompatImageView headerDetailsNext;

    /**
     * Repeat and shuffle follow the three transport controls in lookup order.
     */
    @NonNull
    public final AppCompatImageView headerDetailsRepeat;

    @NonNull
    public final AppCompatImageView headerDetailsShuffle;

    /**
     * Each assignment casts to AppCompatImageView, so a control declared as another view class
     * throws ClassCastException here.
     */
    private HeaderDetailsControlsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.headerDetailsPrevious = find(rootView, R.id.header_details_previous);
        this.headerDetailsPlayPause = find(rootView, R.id.header_details_play_pause);
        this.headerDetailsNext = find(rootView, R.id.header_details_next);
        this.headerDetailsRepeat = find(rootView, R.id.header_details_repeat);
        this.headerDetailsShuffle = find(rootView, R.id.header_details_shuffle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderDetailsControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone; the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderDetailsControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false only borrows its layout params. Attaching is the explicit
        // addView below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.header_details_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderDetailsControlsBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout.
        return new HeaderDetailsControlsBinding((LinearLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // The result is null when the ID is not in the root's subtree, and that case is turned
        // into an exception below.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

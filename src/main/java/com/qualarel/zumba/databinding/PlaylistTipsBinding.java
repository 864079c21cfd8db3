/*
 * Binds a layout whose FrameLayout root holds two Buttons and a ViewPager2, exposed as the next,
 * done and pager fields. inflate and bind both end in the private constructor, which finds each
 * child by id, so no instance exists around a layout that lacks one of them.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.qualarel.zumba.R;

/** View binding for res/layout/playlist_tips.xml, written by hand (no build plugin generates it here). */
public final class PlaylistTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final ViewPager2 pager;

    private PlaylistTipsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups run next_button, done_button, then pager; the first one missing aborts
        // construction with its resource name in the message.
        this.nextButton = find(rootView, R.id.next_button);
        this.doneButton = find(rootView, R.id.done_button);
        this.pager = find(rootView, R.id.pager);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.playlist_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistTipsBinding bind(@NonNull View rootView) {
        return new PlaylistTipsBinding((FrameLayout) rootView);
    }

    /**
     * A child of an unexpected type passes here and fails with ClassCastException when assigned to
     * its typed field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

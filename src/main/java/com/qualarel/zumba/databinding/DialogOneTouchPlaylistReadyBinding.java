/*
 * Binds a dialog with two action views under a FrameLayout root. bind only casts the root, and the
 * private constructor performs both lookups, so a binding comes from bind or inflate and always
 * holds both views. inflate creates the tree and calls bind.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_one_touch_playlist_ready.xml, written by hand (no build plugin generates it here). */
public final class DialogOneTouchPlaylistReadyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View oneTouchPlaylistReadyGotIt;

    @NonNull
    public final View oneTouchPlaylistReadyDontShowAgain;

    /**
     * The lookups run here rather than in bind, so a missing id throws while the object is being
     * built, and no binding is returned.
     */
    private DialogOneTouchPlaylistReadyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.oneTouchPlaylistReadyGotIt = find(rootView, R.id.one_touch_playlist_ready_got_it);
        this.oneTouchPlaylistReadyDontShowAgain = find(rootView, R.id.one_touch_playlist_ready_dont_show_again);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOneTouchPlaylistReadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOneTouchPlaylistReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, and attaching is done by hand, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_one_touch_playlist_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOneTouchPlaylistReadyBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new DialogOneTouchPlaylistReadyBinding((FrameLayout) rootView);
    }

    /**
     * T is inferred from the field type, which is plain View here, so any view class found under
     * these ids is accepted.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

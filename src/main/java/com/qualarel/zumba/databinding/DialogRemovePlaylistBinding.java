/*
 * Binds the remove-playlist dialog: bind finds the cancel, delete and container views under a
 * FrameLayout root and passes them to the constructor. inflate creates the tree and then calls
 * bind. A missing id stops bind with an exception before any binding exists.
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

/** View binding for res/layout/dialog_remove_playlist.xml, written by hand (no build plugin generates it here). */
public final class DialogRemovePlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View removePlaylistCancel;

    @NonNull
    public final View removePlaylistDelete;

    @NonNull
    public final View removePlaylistDialogContainer;

    /**
     * Public and unchecked: every parameter is a plain View, so passing them in the wrong order
     * compiles and fails only at run time.
     */
    public DialogRemovePlaylistBinding(@NonNull FrameLayout rootView, @NonNull View removePlaylistCancel, @NonNull View removePlaylistDelete, @NonNull View removePlaylistDialogContainer) {
        this.rootView = rootView;
        this.removePlaylistCancel = removePlaylistCancel;
        this.removePlaylistDelete = removePlaylistDelete;
        this.removePlaylistDialogContainer = removePlaylistDialogContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemovePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemovePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only, and attaching is manual, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_remove_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemovePlaylistBinding bind(@NonNull View rootView) {
        // The ids here are written in camelCase, e.g. R.id.removePlaylistDelete, and each one
        // fills the constructor parameter at the same position.
        return new DialogRemovePlaylistBinding((FrameLayout) rootView, find(rootView, R.id.removePlaylistCancel), find(rootView, R.id.removePlaylistDelete), find(rootView, R.id.removePlaylistDialogContainer));
    }

    /**
     * Any view class is accepted for these plain View fields, and only a missing id makes this
     * throw.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

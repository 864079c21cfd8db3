/*
 * Binds the app-rate dialog: bind finds its cancel and ok text views under a FrameLayout root and
 * passes them to the constructor. inflate creates the tree and then calls bind. A missing id stops
 * bind with an exception.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_apprate.xml, written by hand (no build plugin generates it here). */
public final class DialogApprateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView apprateCancel;

    @NonNull
    public final TextView apprateOk;

    /**
     * Public and unchecked: the caller must not swap the two views, since both are TextViews and a
     * swap still compiles.
     */
    public DialogApprateBinding(@NonNull FrameLayout rootView, @NonNull TextView apprateCancel, @NonNull TextView apprateOk) {
        this.rootView = rootView;
        this.apprateCancel = apprateCancel;
        this.apprateOk = apprateOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApprateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams, and adding the view happens next, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_apprate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApprateBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout or if either id points at
        // something other than a TextView.
        return new DialogApprateBinding((FrameLayout) rootView, find(rootView, R.id.apprate_cancel), find(rootView, R.id.apprate_ok));
    }

    /**
     * getResourceName puts the id's name in the message, e.g. com.qualarel.zumba:id/apprate_ok
     * when that view is missing.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the score upload error dialog layout. Inflate or bind looks up the root FrameLayout and
 * both text views once, so callers then reach them as fields. A view the layout lacks makes
 * binding fail at once rather than at first use.
 */
package com.qualarel.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/score_upload_error_dialog.xml, written by hand (no build plugin generates it here). */
public final class ScoreUploadErrorDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView subtitle;

    private ScoreUploadErrorDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.text = find(rootView, R.id.text);
        this.subtitle = find(rootView, R.id.subtitle);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreUploadErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreUploadErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that it takes its layout params from the
        // parent, and it is then added by hand. Passing attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.score_upload_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreUploadErrorDialogBinding bind(@NonNull View rootView) {
        // The layout's root must be a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        return new ScoreUploadErrorDialogBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The missing id is named through the resources in package:id/name form, so the
            // message points at the view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

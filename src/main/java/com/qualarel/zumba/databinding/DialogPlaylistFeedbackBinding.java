/*
 * Binds the playlist feedback dialog. bind only casts the FrameLayout root, and the private
 * constructor looks up the cancel and send views, a RadioButtonGroup and a ProgressBar. A missing
 * id makes construction throw, so a binding is only returned with all four views in place. inflate
 * creates the tree and passes it to bind.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.RadioButtonGroup;

/** View binding for res/layout/dialog_playlist_feedback.xml, written by hand (no build plugin generates it here). */
public final class DialogPlaylistFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View feedbackCancel;

    @NonNull
    public final View feedbackSend;

    @NonNull
    public final RadioButtonGroup toggleGroup;

    @NonNull
    public final ProgressBar progress;

    /**
     * Each lookup's type comes from the field it fills, so a view of the wrong class throws
     * ClassCastException here, just as a missing one throws NullPointerException.
     */
    private DialogPlaylistFeedbackBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.feedbackCancel = find(rootView, R.id.feedback_cancel);
        this.feedbackSend = find(rootView, R.id.feedback_send);
        // The toggle_group view must be a RadioButtonGroup, because the assignment casts to that
        // class.
        this.toggleGroup = find(rootView, R.id.toggle_group);
        this.progress = find(rootView, R.id.progress);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlaylistFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlaylistFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams, and adding happens next, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_playlist_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlaylistFeedbackBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new DialogPlaylistFeedbackBinding((FrameLayout) rootView);
    }

    /**
     * The message carries the resource name of the id that was not found, which tells apart the
     * four lookups made by the constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the image-picker dialog. bind finds the camera and gallery options, the close button, the
 * container and a progress section, which it wraps with ProgressFrameBinding.bind. The constructor
 * stores these and then looks up pick_image_main_view on its own. A missing id at either stage
 * throws, so no binding with an empty field is returned.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_pick_image.xml, written by hand (no build plugin generates it here). */
public final class DialogPickImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cameraOption;

    @NonNull
    public final FloatingActionButton pickImageClose;

    @NonNull
    public final RelativeLayout pickImageDialogContainer;

    @NonNull
    public final TextView galleryOption;

    @NonNull
    public final ProgressFrameBinding progress;

    @NonNull
    public final View pickImageMainView;

    /**
     * Stores the given views, then finds pick_image_main_view from rootView itself. That id must
     * therefore exist even when this public constructor is called directly.
     */
    public DialogPickImageBinding(@NonNull FrameLayout rootView, @NonNull TextView cameraOption, @NonNull FloatingActionButton pickImageClose, @NonNull RelativeLayout pickImageDialogContainer, @NonNull TextView galleryOption, @NonNull FrameLayout rootView6, @NonNull ProgressFrameBinding progress) {
        this.rootView = rootView;
        this.cameraOption = cameraOption;
        this.pickImageClose = pickImageClose;
        this.pickImageDialogContainer = pickImageDialogContainer;
        this.galleryOption = galleryOption;
        this.progress = progress;
        this.pickImageMainView = find(rootView, R.id.pick_image_main_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent keeps the root's layout_ attributes, and attaching is done next by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pick_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickImageBinding bind(@NonNull View rootView) {
        // The root also fills the second FrameLayout parameter. progress is found as a plain View
        // and wrapped, and pick_image_close must be a FloatingActionButton, or this call throws
        // ClassCastException.
        return new DialogPickImageBinding((FrameLayout) rootView, find(rootView, R.id.camera_option), find(rootView, R.id.pick_image_close), find(rootView, R.id.pick_image_dialog_container), find(rootView, R.id.gallery_option), (FrameLayout) rootView, ProgressFrameBinding.bind(find(rootView, R.id.progress)));
    }

    /**
     * Throws with the id's resource name in the message instead of returning null.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds a layout whose FrameLayout root holds an ImageView with id image and a TextView with id
 * text. Here the private constructor does the lookups itself, so bind only casts the root, and a
 * missing child throws from inside construction.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/image_text.xml, written by hand (no build plugin generates it here). */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private ImageTextBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // image is looked up before text, so with both missing the exception names image.
        this.image = find(rootView, R.id.image);
        this.text = find(rootView, R.id.text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on the parent, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or this cast throws ClassCastException before any lookup.
        return new ImageTextBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

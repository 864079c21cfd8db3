/*
 * Binds a FrameLayout root that holds an image_3 image. bind looks the image up and throws a
 * NullPointerException naming it when it is absent; otherwise it records variant 0. getRoot
 * returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class FrameImageBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.image_3;
            // Searched beneath rootView, so rootView itself never matches.
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // bind is the only factory in this class and always passes variant 0.
            return new FrameImageBinding((FrameLayout) rootView, image, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both branches return rootView, so variant does not change the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}

/*
 * Wraps a single AppCompatImageView that is itself the layout's root, so getRoot and the image
 * field return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    public ImageBinding(@NonNull AppCompatImageView image) {
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return image;
    }

    /** Inflates one trim thumb (res/layout/trim_thumb.xml), attached to parent only when asked. */
    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the thumb layout params from
        // parent but returns the thumb itself rather than parent. That lets the binding wrap the
        // view whether or not addView runs next.
        View root = inflater.inflate(com.qualarel.zumba.R.layout.trim_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ImageBinding((AppCompatImageView) root);
    }
}

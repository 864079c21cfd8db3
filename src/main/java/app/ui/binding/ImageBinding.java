package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The image view is its own root. There is no container around it.
 */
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
}

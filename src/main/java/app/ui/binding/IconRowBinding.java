/*
 * Holds a LinearLayout row with an AppCompatImageView at its start and another at its end. The
 * constructor stores the three references, and getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    /**
     * No lookups happen here; the caller must find and pass each view.
     */
    public IconRowBinding(@NonNull LinearLayout root,
            @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

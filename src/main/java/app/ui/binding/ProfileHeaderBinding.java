/*
 * Holds a profile header rooted in a FrameLayout: an avatar and an icon image, a title, a nested
 * ButtonTextBinding and a nested InfoBinding. The constructor stores the six references unchanged,
 * and getRoot returns the frame so the caller attaches the header as one unit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.stats.InfoBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The inner views of headerBinding are reached through it, not through fields here.
     */
    @NonNull
    public final ButtonTextBinding headerBinding;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final InfoBinding statsBinding;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    public ProfileHeaderBinding(@NonNull FrameLayout root,
            @NonNull ButtonTextBinding headerBinding,
            @NonNull AppCompatImageView avatar,
            @NonNull InfoBinding statsBinding,
            @NonNull AppCompatImageView icon,
            @NonNull TextView title) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.avatar = avatar;
        this.statsBinding = statsBinding;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

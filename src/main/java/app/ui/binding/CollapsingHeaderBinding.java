/*
 * Holds the views of a screen whose CoordinatorLayout root carries a collapsing app bar, a toolbar
 * with a title, a cover image, and nested bindings for the body image and stats block. Unlike
 * BpmDetailsBinding it has no header strip binding and no chart. It only stores what its caller
 * passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.stats.InfoBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * bodyBinding and statsBinding are whole bindings, and their own views are reached through
     * them.
     */
    @NonNull
    public final FrameImageBinding bodyBinding;

    @NonNull
    public final InfoBinding statsBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView cover;

    public CollapsingHeaderBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull FrameImageBinding bodyBinding,
            @NonNull InfoBinding statsBinding,
            @NonNull Toolbar toolbar,
            @NonNull TextView title,
            @NonNull AppCompatImageView cover) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.bodyBinding = bodyBinding;
        this.statsBinding = statsBinding;
        this.toolbar = toolbar;
        this.title = title;
        this.cover = cover;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the coordinator, the outermost view, for use as the content view.
        return root;
    }
}

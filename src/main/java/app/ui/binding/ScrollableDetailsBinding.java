/*
 * Holds the views of a scrolling details screen on a CoordinatorLayout: a collapsing app bar,
 * toolbar and title, a RecyclerView list, and four nested bindings for the header controls, body
 * image, stats block and list progress frame. The constructor takes ten references in order and
 * stores each one unchanged, and getRoot returns the coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.stats.InfoBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrollableDetailsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final HeaderDetailsControlsBinding headerBinding;

    @NonNull
    public final FrameImageBinding bodyBinding;

    @NonNull
    public final InfoBinding statsBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    /**
     * listBinding is a ProgressFrameBinding, so its own variant field records how the caller built
     * it; this class does not read it.
     */
    @NonNull
    public final ProgressFrameBinding listBinding;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * list is held separately from listBinding, and nothing here ties the RecyclerView to that
     * progress frame.
     */
    @NonNull
    public final RecyclerView list;

    public ScrollableDetailsBinding(@NonNull CoordinatorLayout root,
            @NonNull HeaderDetailsControlsBinding headerBinding,
            @NonNull FrameImageBinding bodyBinding,
            @NonNull InfoBinding statsBinding,
            @NonNull Toolbar toolbar,
            @NonNull TextView title,
            @NonNull ProgressFrameBinding listBinding,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull RecyclerView list) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.statsBinding = statsBinding;
        this.toolbar = toolbar;
        this.title = title;
        this.listBinding = listBinding;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

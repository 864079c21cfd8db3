/*
 * Groups the views of a details screen built on a CoordinatorLayout: a collapsing app bar with
 * toolbar and title, a BpmChartProgress widget, and three nested bindings for a header strip, body
 * image and stats block. The constructor only stores references the caller has already found.
 * getRoot hands back the coordinator so the whole screen can be attached in one step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.stats.InfoBinding;

import com.qualarel.zumba.widget.BpmChartProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class BpmDetailsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Nested bindings are kept whole, so a caller reaches their inner views through them rather
     * than through fields of this class.
     */
    @NonNull
    public final ImageStripBinding headerBinding;

    @NonNull
    public final FrameImageBinding bodyBinding;

    @NonNull
    public final InfoBinding statsBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    /**
     * The chart widget's drawing and values belong to its own class; this binding only holds the
     * reference.
     */
    @NonNull
    public final BpmChartProgress bpmProgress;

    public BpmDetailsBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageStripBinding headerBinding,
            @NonNull FrameImageBinding bodyBinding,
            @NonNull InfoBinding statsBinding,
            @NonNull Toolbar toolbar,
            @NonNull TextView title,
            @NonNull BpmChartProgress bpmProgress) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.statsBinding = statsBinding;
        this.toolbar = toolbar;
        this.title = title;
        this.bpmProgress = bpmProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

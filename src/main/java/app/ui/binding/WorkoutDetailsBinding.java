/*
 * Holds the views of a workout details screen on a CoordinatorLayout: a collapsing app bar and
 * toolbar, subtitle, bpm and time text, a BpmChartProgress widget, a play ToggleButton, a
 * NoSwipeableViewPager, and nested bindings for a header image strip, body image and stats block.
 * The constructor stores the thirteen references it is given and does no lookups. getRoot returns
 * the coordinator so callers attach the whole screen at once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.stats.InfoBinding;

import com.qualarel.zumba.widget.BpmChartProgress;
import com.qualarel.zumba.widget.swipe.NoSwipeableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class WorkoutDetailsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageStripBinding headerBinding;

    @NonNull
    public final FrameImageBinding bodyBinding;

    @NonNull
    public final InfoBinding statsBinding;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * bpmText and timeText are both TextViews, so swapping their constructor arguments compiles
     * but shows each value in the other's place.
     */
    @NonNull
    public final TextView bpmText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final BpmChartProgress bpmProgress;

    /**
     * playToggle is a ToggleButton, so it keeps its own checked state between taps; whatever it
     * controls is handled outside this binding.
     */
    @NonNull
    public final ToggleButton playToggle;

    @NonNull
    public final NoSwipeableViewPager pager;

    public WorkoutDetailsBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageStripBinding headerBinding,
            @NonNull FrameImageBinding bodyBinding,
            @NonNull InfoBinding statsBinding,
            @NonNull TextView subtitle,
            @NonNull Toolbar toolbar,
            @NonNull TextView bpmText,
            @NonNull TextView timeText,
            @NonNull BpmChartProgress bpmProgress,
            @NonNull ToggleButton playToggle,
            @NonNull NoSwipeableViewPager pager) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.statsBinding = statsBinding;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.bpmText = bpmText;
        this.timeText = timeText;
        this.bpmProgress = bpmProgress;
        this.playToggle = playToggle;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Binds the music category details layout, whose CoordinatorLayout root holds an app bar with a
 * collapsing toolbar, a toolbar and its title, a BPM progress chart, and two included layouts
 * wrapped in their own bindings. bind, reached from both inflate overloads, calls the private
 * constructor, which resolves every id through find. The included info panel and control row are
 * exposed as HeaderDetailsInfoBinding and HeaderDetailsControlsBinding, so callers reach their
 * children through those nested bindings.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.HeaderDetailsControlsBinding;
import app.ui.binding.HeaderDetailsInfoBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.BpmChartProgress;

/** View binding for res/layout/fragment_music_category_details.xml, written by hand (no build plugin generates it here). */
public final class FragmentMusicCategoryDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout categoryCollapsingToolbar;

    @NonNull
    public final Toolbar headerDetailsToolbar;

    @NonNull
    public final HeaderDetailsInfoBinding insetPanel;

    @NonNull
    public final AppBarLayout categoryAppbarLayout;

    @NonNull
    public final TextView headerToolbarTitle;

    @NonNull
    public final HeaderDetailsControlsBinding headerBinding;

    /** The same control row as headerBinding: the header renderers set its icons, the screen reads its clicks. */
    @NonNull
    public final HeaderDetailsControlsBinding headerControls;

    @NonNull
    public final BpmChartProgress bpmChartProgress;

    /**
     * Lookups run in field order, and any absent id throws before the constructor returns.
     */
    private FragmentMusicCategoryDetailsBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.categoryCollapsingToolbar = find(rootView, R.id.category_collapsing_toolbar);
        this.headerDetailsToolbar = find(rootView, R.id.header_details_toolbar);
        // find returns the included root under this layout's id before HeaderDetailsInfoBinding
        // binds it, so an absent include is reported by name here.
        this.insetPanel = HeaderDetailsInfoBinding.bind(find(rootView, R.id.inset_panel));
        this.categoryAppbarLayout = find(rootView, R.id.category_appbar_layout);
        this.headerToolbarTitle = find(rootView, R.id.header_toolbar_title);
        this.headerBinding = HeaderDetailsControlsBinding.bind(find(rootView, R.id.header_binding));
        // One binding object under two names, so code reading either field sees the same views and
        // listeners.
        this.headerControls = this.headerBinding;
        this.bpmChartProgress = find(rootView, R.id.bpm_chart_progress);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params without adding it.
        View root = inflater.inflate(R.layout.fragment_music_category_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding bind(@NonNull View rootView) {
        // The root must be a CoordinatorLayout or the cast throws ClassCastException.
        return new FragmentMusicCategoryDetailsBinding((CoordinatorLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

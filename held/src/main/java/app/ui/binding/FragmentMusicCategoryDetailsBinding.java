/*
 * Binds fragment_music_category_details, whose root is a CoordinatorLayout. bind looks up every
 * child by ID, wraps the header controls, image and info views in their own binding classes, and
 * passes all of it to the constructor, which looks up one more view itself. A missing ID throws
 * NullPointerException naming that resource before any binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.stats.InfoBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.BpmChartProgress;

/** View binding for res/layout/fragment_music_category_details.xml, written by hand (no build plugin generates it here). */
public final class FragmentMusicCategoryDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final HeaderDetailsControlsBinding headerControls;

    @NonNull
    public final FrameImageBinding headerImage;

    @NonNull
    public final InfoBinding headerInfo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final BpmChartProgress progress;

    @NonNull
    public final BpmChartProgress bpmChartProgress;

    /**
     * Public, so views can be supplied directly, but rootView must still contain
     * bpm_chart_progress or construction throws.
     */
    public FragmentMusicCategoryDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull HeaderDetailsControlsBinding headerControls, @NonNull FrameImageBinding headerImage, @NonNull InfoBinding headerInfo, @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull BpmChartProgress progress) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerControls = headerControls;
        this.headerImage = headerImage;
        this.headerInfo = headerInfo;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.progress = progress;
        // Found by bpm_chart_progress, separately from progress, which bind finds by progress_3;
        // both hold BpmChartProgress views.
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
        // Inflation never attaches here. addView below attaches the root once when attachToParent
        // is true, and it needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_music_category_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first missing ID in that order is the one
        // reported; the root cast throws ClassCastException if the root is not a
        // CoordinatorLayout.
        return new FragmentMusicCategoryDetailsBinding((CoordinatorLayout) rootView, find(rootView, R.id.app_bar_layout_3), find(rootView, R.id.collapsing_toolbar_layout_2), HeaderDetailsControlsBinding.bind(find(rootView, R.id.header_controls)), FrameImageBinding.bind(find(rootView, R.id.header_image)), InfoBinding.bind(find(rootView, R.id.header_info)), find(rootView, R.id.details_toolbar), find(rootView, R.id.title_view_3), find(rootView, R.id.progress_3));
    }

    /**
     * T is inferred from where the result goes, so a view of the wrong class fails with
     * ClassCastException at that point, not inside find.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

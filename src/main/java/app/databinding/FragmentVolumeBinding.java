/*
 * Binds the volume screen layout's views into typed fields. inflate builds the tree and passes it
 * to bind, which casts the root to FrameLayout and lets the private constructor look up every
 * view. The header info and header controls are included layouts, each wrapped in its own binding.
 * find throws with the resource name when an id is absent, so a layout missing any of these views
 * fails at bind time instead of on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.HeaderDetailsControlsBinding;
import app.ui.binding.HeaderDetailsInfoBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_volume.xml, written by hand (no build plugin generates it here). */
public final class FragmentVolumeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout categoryCollapsingToolbar;

    @NonNull
    public final Toolbar headerDetailsToolbar;

    @NonNull
    public final HeaderDetailsInfoBinding headerDetailsInfo;

    @NonNull
    public final TextView headerToolbarTitle;

    @NonNull
    public final AppBarLayout categoryAppbarLayout;

    @NonNull
    public final TextView headerDetailsPlayText;

    @NonNull
    public final ViewPager categoryViewPager;

    @NonNull
    public final SwitchCompat categoryToggle;

    @NonNull
    public final HeaderDetailsControlsBinding headerDetailsControls;

    @NonNull
    public final TextView categoryVideosCount;

    /**
     * Lookups run here in field order, so the first missing id is the one reported; a root that is
     * not a FrameLayout fails earlier, at bind's cast.
     */
    private FragmentVolumeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.categoryCollapsingToolbar = find(rootView, R.id.category_collapsing_toolbar);
        this.headerDetailsToolbar = find(rootView, R.id.header_details_toolbar);
        // The included header_details_info view is wrapped in HeaderDetailsInfoBinding, whose bind
        // receives that included root.
        this.headerDetailsInfo = HeaderDetailsInfoBinding.bind(find(rootView, R.id.header_details_info));
        this.headerToolbarTitle = find(rootView, R.id.header_toolbar_title);
        this.categoryAppbarLayout = find(rootView, R.id.category_appbar_layout);
        this.headerDetailsPlayText = find(rootView, R.id.header_details_play_text);
        this.categoryViewPager = find(rootView, R.id.category_view_pager);
        this.categoryToggle = find(rootView, R.id.category_toggle);
        this.headerDetailsControls = HeaderDetailsControlsBinding.bind(find(rootView, R.id.header_details_controls));
        this.categoryVideosCount = find(rootView, R.id.category_videos_count);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back, then attached by hand; a null
        // parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.fragment_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVolumeBinding bind(@NonNull View rootView) {
        return new FragmentVolumeBinding((FrameLayout) rootView);
    }

    /**
     * The generic return lets each field assignment infer its view type; a view of the wrong type
     * at an id fails only with a ClassCastException at that assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

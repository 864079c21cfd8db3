/*
 * Binds the choreography challenge videos screen. Its CoordinatorLayout root holds a collapsing
 * app bar with logo and titles, a toolbar, a RecyclerView, a drawer view with its container and
 * toggle, and a progress view. All lookups happen in bind, which finds thirteen children by id and
 * passes them with the root to a constructor that only assigns fields. Both inflate methods route
 * through bind, so a missing id always ends in a NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_choreo_challenge_videos.xml, written by hand (no build plugin generates it here). */
public final class FragmentChoreoChallengeVideosBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Written fully qualified because AppBarLayout is not imported. The view must be Material's
     * AppBarLayout for the lookup to succeed.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout choreoChallengeAppbar;

    @NonNull
    public final LinearLayout choreoChallengeAppbarContent;

    @NonNull
    public final CollapsingToolbarLayout choreoChallengeCollapsingToolbar;

    @NonNull
    public final ImageView choreoChallengeCollapsingToolbarLogo;

    @NonNull
    public final TextView choreoChallengeCollapsingToolbarTitle;

    /**
     * Found by findViewById, which also checks the view it is called on. If the root itself
     * carries the id choreo_challenge_content, this field is rootView.
     */
    @NonNull
    public final CoordinatorLayout choreoChallengeContent;

    @NonNull
    public final RecyclerView choreoChallengeRecyclerView;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup.
     */
    @NonNull
    public final View choreoChallengeTestDrawer;

    @NonNull
    public final FrameLayout choreoChallengeTestDrawerContainer;

    @NonNull
    public final AppCompatImageView choreoChallengeTestDrawerToggle;

    @NonNull
    public final Toolbar choreoChallengeToolbar;

    @NonNull
    public final TextView choreoChallengeToolbarTitle;

    /**
     * Also a plain View, so the layout may use any widget class for the progress view.
     */
    @NonNull
    public final View progressBar;

    /**
     * Takes fifteen arguments in a fixed order that matches bind. Parameters of equal type, such
     * as the two title TextViews or the three CoordinatorLayouts, would compile if swapped, so
     * both lists must change together.
     */
    public FragmentChoreoChallengeVideosBinding(@NonNull CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout choreoChallengeAppbar, @NonNull LinearLayout choreoChallengeAppbarContent, @NonNull CollapsingToolbarLayout choreoChallengeCollapsingToolbar, @NonNull ImageView choreoChallengeCollapsingToolbarLogo, @NonNull TextView choreoChallengeCollapsingToolbarTitle, @NonNull CoordinatorLayout choreoChallengeContent, @NonNull RecyclerView choreoChallengeRecyclerView, @NonNull View choreoChallengeTestDrawer, @NonNull FrameLayout choreoChallengeTestDrawerContainer, @NonNull AppCompatImageView choreoChallengeTestDrawerToggle, @NonNull Toolbar choreoChallengeToolbar, @NonNull TextView choreoChallengeToolbarTitle, @NonNull CoordinatorLayout rootView14, @NonNull View progressBar) {
        this.rootView = rootView;
        this.choreoChallengeAppbar = choreoChallengeAppbar;
        this.choreoChallengeAppbarContent = choreoChallengeAppbarContent;
        this.choreoChallengeCollapsingToolbar = choreoChallengeCollapsingToolbar;
        this.choreoChallengeCollapsingToolbarLogo = choreoChallengeCollapsingToolbarLogo;
        this.choreoChallengeCollapsingToolbarTitle = choreoChallengeCollapsingToolbarTitle;
        this.choreoChallengeContent = choreoChallengeContent;
        this.choreoChallengeRecyclerView = choreoChallengeRecyclerView;
        this.choreoChallengeTestDrawer = choreoChallengeTestDrawer;
        this.choreoChallengeTestDrawerContainer = choreoChallengeTestDrawerContainer;
        this.choreoChallengeTestDrawerToggle = choreoChallengeTestDrawerToggle;
        this.choreoChallengeToolbar = choreoChallengeToolbar;
        this.choreoChallengeToolbarTitle = choreoChallengeToolbarTitle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoreoChallengeVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoreoChallengeVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the CoordinatorLayout root that bind
        // casts. Attaching to parent is a separate step.
        View root = inflater.inflate(R.layout.fragment_choreo_challenge_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChoreoChallengeVideosBinding bind(@NonNull View rootView) {
        // The root is cast to CoordinatorLayout for the first and fourteenth arguments. Since
        // arguments evaluate left to right, a root of another type throws ClassCastException
        // before any lookup.
        return new FragmentChoreoChallengeVideosBinding((CoordinatorLayout) rootView, find(rootView, R.id.choreo_challenge_appbar), find(rootView, R.id.choreo_challenge_appbar_content), find(rootView, R.id.choreo_challenge_collapsing_toolbar), find(rootView, R.id.choreo_challenge_collapsing_toolbar_logo), find(rootView, R.id.choreo_challenge_collapsing_toolbar_title), find(rootView, R.id.choreo_challenge_content), find(rootView, R.id.choreo_challenge_recycler_view), find(rootView, R.id.choreo_challenge_test_drawer), find(rootView, R.id.choreo_challenge_test_drawer_container), find(rootView, R.id.choreo_challenge_test_drawer_toggle), find(rootView, R.id.choreo_challenge_toolbar), find(rootView, R.id.choreo_challenge_toolbar_title), (CoordinatorLayout) rootView, find(rootView, R.id.progress_bar));
    }

    /**
     * Resolves a child by id and throws a NullPointerException with its resource name when the
     * layout lacks it.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

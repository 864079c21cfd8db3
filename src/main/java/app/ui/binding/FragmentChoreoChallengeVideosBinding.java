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

    @NonNull
    public final View choreo_challenge_appbar;

    @NonNull
    public final LinearLayout choreo_challenge_appbar_content;

    @NonNull
    public final CollapsingToolbarLayout choreo_challenge_collapsing_toolbar;

    @NonNull
    public final ImageView choreo_challenge_collapsing_toolbar_logo;

    @NonNull
    public final TextView choreo_challenge_collapsing_toolbar_title;

    @NonNull
    public final CoordinatorLayout choreo_challenge_content;

    @NonNull
    public final RecyclerView choreo_challenge_recycler_view;

    @NonNull
    public final View choreo_challenge_test_drawer;

    @NonNull
    public final FrameLayout choreo_challenge_test_drawer_container;

    @NonNull
    public final AppCompatImageView choreo_challenge_test_drawer_toggle;

    @NonNull
    public final Toolbar choreo_challenge_toolbar;

    @NonNull
    public final TextView choreo_challenge_toolbar_title;

    @NonNull
    public final View progress_bar;

    public FragmentChoreoChallengeVideosBinding(@NonNull CoordinatorLayout rootView, @NonNull View choreo_challenge_appbar, @NonNull LinearLayout choreo_challenge_appbar_content, @NonNull CollapsingToolbarLayout choreo_challenge_collapsing_toolbar, @NonNull ImageView choreo_challenge_collapsing_toolbar_logo, @NonNull TextView choreo_challenge_collapsing_toolbar_title, @NonNull CoordinatorLayout choreo_challenge_content, @NonNull RecyclerView choreo_challenge_recycler_view, @NonNull View choreo_challenge_test_drawer, @NonNull FrameLayout choreo_challenge_test_drawer_container, @NonNull AppCompatImageView choreo_challenge_test_drawer_toggle, @NonNull Toolbar choreo_challenge_toolbar, @NonNull TextView choreo_challenge_toolbar_title, @NonNull CoordinatorLayout rootView14, @NonNull View progress_bar) {
        this.rootView = rootView;
        this.choreo_challenge_appbar = choreo_challenge_appbar;
        this.choreo_challenge_appbar_content = choreo_challenge_appbar_content;
        this.choreo_challenge_collapsing_toolbar = choreo_challenge_collapsing_toolbar;
        this.choreo_challenge_collapsing_toolbar_logo = choreo_challenge_collapsing_toolbar_logo;
        this.choreo_challenge_collapsing_toolbar_title = choreo_challenge_collapsing_toolbar_title;
        this.choreo_challenge_content = choreo_challenge_content;
        this.choreo_challenge_recycler_view = choreo_challenge_recycler_view;
        this.choreo_challenge_test_drawer = choreo_challenge_test_drawer;
        this.choreo_challenge_test_drawer_container = choreo_challenge_test_drawer_container;
        this.choreo_challenge_test_drawer_toggle = choreo_challenge_test_drawer_toggle;
        this.choreo_challenge_toolbar = choreo_challenge_toolbar;
        this.choreo_challenge_toolbar_title = choreo_challenge_toolbar_title;
        this.progress_bar = progress_bar;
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
        View root = inflater.inflate(R.layout.fragment_choreo_challenge_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChoreoChallengeVideosBinding bind(@NonNull View rootView) {
        return new FragmentChoreoChallengeVideosBinding((CoordinatorLayout) rootView, find(rootView, R.id.choreo_challenge_appbar), find(rootView, R.id.choreo_challenge_appbar_content), find(rootView, R.id.choreo_challenge_collapsing_toolbar), find(rootView, R.id.choreo_challenge_collapsing_toolbar_logo), find(rootView, R.id.choreo_challenge_collapsing_toolbar_title), find(rootView, R.id.choreo_challenge_content), find(rootView, R.id.choreo_challenge_recycler_view), find(rootView, R.id.choreo_challenge_test_drawer), find(rootView, R.id.choreo_challenge_test_drawer_container), find(rootView, R.id.choreo_challenge_test_drawer_toggle), find(rootView, R.id.choreo_challenge_toolbar), find(rootView, R.id.choreo_challenge_toolbar_title), (CoordinatorLayout) rootView, find(rootView, R.id.progress_bar));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

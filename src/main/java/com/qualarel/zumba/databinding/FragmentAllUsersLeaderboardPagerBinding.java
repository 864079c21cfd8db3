/*
 * Wraps the leaderboard pager layout, whose CoordinatorLayout root holds one ViewPager. Either
 * inflate overload creates the root detached, attaches it only on request and hands it to bind,
 * which casts the root and resolves the pager through find.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_all_users_leaderboard_pager.xml, written by hand (no build plugin generates it here). */
public final class FragmentAllUsersLeaderboardPagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ViewPager pager;

    public FragmentAllUsersLeaderboardPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllUsersLeaderboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllUsersLeaderboardPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params without adding it; adding happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_all_users_leaderboard_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllUsersLeaderboardPagerBinding bind(@NonNull View rootView) {
        // The root must be a CoordinatorLayout or the cast throws ClassCastException; a root
        // without the pager id makes find throw instead.
        return new FragmentAllUsersLeaderboardPagerBinding((CoordinatorLayout) rootView, find(rootView, R.id.pager));
    }

    /**
     * A null lookup becomes a NullPointerException carrying the resource name of the id, so the
     * absent layout entry can be identified.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

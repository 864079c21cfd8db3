/*
 * Binds the leaderboard graph layout, a FrameLayout root holding an all-time-best view and a
 * ChallengesBarChart. bind, reached from both inflate overloads, calls the private constructor,
 * which resolves both ids through find and throws a NullPointerException naming the first one
 * absent.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.ChallengesBarChart;

/** View binding for res/layout/fragment_leaderboard_graph.xml, written by hand (no build plugin generates it here). */
public final class FragmentLeaderboardGraphBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View leaderboardAllTimeBest;

    @NonNull
    public final ChallengesBarChart chart;

    private FragmentLeaderboardGraphBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.leaderboardAllTimeBest = find(rootView, R.id.leaderboard_all_time_best);
        // The field type makes find return a ChallengesBarChart, so a view of another class under
        // this id fails here with ClassCastException.
        this.chart = find(rootView, R.id.chart);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaderboardGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaderboardGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_leaderboard_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeaderboardGraphBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new FragmentLeaderboardGraphBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

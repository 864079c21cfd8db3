/*
 * Wraps an inflated layout whose root is a FrameLayout, exposing its RecyclerView and the binding
 * of an included progress frame as fields. Both inflate overloads end in bind, which looks up each
 * required child by id and hands it to the constructor, so a layout missing a child fails at once
 * instead of leaving a field null.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_user_leaderboard_list.xml, written by hand (no build plugin generates it here). */
public final class FragmentUserLeaderboardListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final RecyclerView list;

    public FragmentUserLeaderboardListBinding(@NonNull FrameLayout rootView, @NonNull ProgressFrameBinding progressBinding, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.progressBinding = progressBinding;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserLeaderboardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLeaderboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching happens by
        // hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_leaderboard_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserLeaderboardListBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a FrameLayout, or binding throws
        // ClassCastException.
        return new FragmentUserLeaderboardListBinding((FrameLayout) rootView, ProgressFrameBinding.bind(find(rootView, R.id.progress_binding)), find(rootView, R.id.list));
    }

    /**
     * T is inferred from the parameter the result goes to, so a child of the wrong type fails with
     * ClassCastException at that call, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

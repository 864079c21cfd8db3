/*
 * Binds the favourite music screen layout with a RelativeLayout root: a list, an included progress
 * frame, a toolbar, an empty-state container with its message, and two error panels each paired
 * with an action view. Both inflate overloads end in bind, which casts the root and calls the
 * private constructor, where every view is resolved through find. The progress entry is wrapped in
 * ProgressFrameBinding, so callers reach its parts through that nested binding.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.BpmChartView;

/** View binding for res/layout/fragment_favourite_music.xml, written by hand (no build plugin generates it here). */
public final class FragmentFavouriteMusicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView favouriteMusicRecyclerView;

    @NonNull
    public final ProgressFrameBinding favouriteMusicProgress;

    @NonNull
    public final Toolbar favouriteMusicToolbar;

    @NonNull
    public final View emptyViewContainer;

    @NonNull
    public final TextView message;

    @NonNull
    public final View favouriteMusicError;

    @NonNull
    public final View favouriteMusicErrorAction;

    @NonNull
    public final View favouriteMusicCookieError;

    @NonNull
    public final View favouriteMusicCookieErrorAction;

    /**
     * Lookups run in field order; the first id not found throws, so the binding is never created
     * with a null field.
     */
    private FragmentFavouriteMusicBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        this.favouriteMusicRecyclerView = find(rootView, R.id.favourite_music_recycler_view);
        // find resolves the include's root first and only then does ProgressFrameBinding bind to
        // it, so an absent include is reported with this layout's id name.
        this.favouriteMusicProgress = ProgressFrameBinding.bind(find(rootView, R.id.favourite_music_progress));
        this.favouriteMusicToolbar = find(rootView, R.id.favourite_music_toolbar);
        this.emptyViewContainer = find(rootView, R.id.empty_view_container);
        this.message = find(rootView, R.id.message);
        this.favouriteMusicError = find(rootView, R.id.favourite_music_error);
        this.favouriteMusicErrorAction = find(rootView, R.id.favourite_music_error_action);
        this.favouriteMusicCookieError = find(rootView, R.id.favourite_music_cookie_error);
        this.favouriteMusicCookieErrorAction = find(rootView, R.id.favourite_music_cookie_error_action);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_favourite_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavouriteMusicBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout or the cast throws ClassCastException.
        return new FragmentFavouriteMusicBinding((RelativeLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

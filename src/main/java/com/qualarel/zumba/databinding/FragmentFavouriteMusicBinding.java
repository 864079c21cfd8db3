package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.BpmChartView;

/** View binding for res/layout/fragment_favourite_music.xml, written by hand (no build plugin generates it here). */
public final class FragmentFavouriteMusicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BpmChartView favouriteMusicRecyclerView;

    @NonNull
    public final ProgressFrameBinding favouriteMusicProgress;

    @NonNull
    public final Toolbar favouriteMusicToolbar;

    private FragmentFavouriteMusicBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.favouriteMusicRecyclerView = find(rootView, R.id.favourite_music_recycler_view);
        this.favouriteMusicProgress = ProgressFrameBinding.bind(find(rootView, R.id.favourite_music_progress));
        this.favouriteMusicToolbar = find(rootView, R.id.favourite_music_toolbar);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favourite_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavouriteMusicBinding bind(@NonNull View rootView) {
        return new FragmentFavouriteMusicBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

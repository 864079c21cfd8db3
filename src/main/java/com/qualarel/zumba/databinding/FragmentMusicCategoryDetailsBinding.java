package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.HeaderDetailsControlsBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_music_category_details.xml, written by hand (no build plugin generates it here). */
public final class FragmentMusicCategoryDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout categoryCollapsingToolbar;

    @NonNull
    public final Toolbar headerDetailsToolbar;

    @NonNull
    public final FrameLayout insetPanel;

    @NonNull
    public final HeaderDetailsControlsBinding headerBinding;

    private FragmentMusicCategoryDetailsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.categoryCollapsingToolbar = find(rootView, R.id.category_collapsing_toolbar);
        this.headerDetailsToolbar = find(rootView, R.id.header_details_toolbar);
        this.insetPanel = find(rootView, R.id.inset_panel);
        this.headerBinding = HeaderDetailsControlsBinding.bind(find(rootView, R.id.header_binding));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_category_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicCategoryDetailsBinding bind(@NonNull View rootView) {
        return new FragmentMusicCategoryDetailsBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the category container layout, whose FrameLayout root holds an included progress frame.
 * bind looks up that included root by its progressView id and wraps it with
 * ProgressFrameBinding.bind, so the outer binding exposes the nested binding rather than a raw
 * view.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_category_container.xml, written by hand (no build plugin generates it here). */
public final class FragmentCategoryContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressFrameBinding included;

    /**
     * Public and free of lookups, so a caller can pair a root with an already built progress
     * binding.
     */
    public FragmentCategoryContainerBinding(@NonNull FrameLayout rootView, @NonNull ProgressFrameBinding included) {
        this.rootView = rootView;
        this.included = included;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_category_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryContainerBinding bind(@NonNull View rootView) {
        // find must succeed before ProgressFrameBinding.bind runs, so an absent progressView id is
        // reported by this class's find.
        return new FragmentCategoryContainerBinding((FrameLayout) rootView, ProgressFrameBinding.bind(find(rootView, R.id.progressView)));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

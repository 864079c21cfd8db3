/*
 * Binds the feature layout, a FrameLayout root with one RecyclerView. The private constructor
 * resolves the list through find, so bind, which both inflate overloads call, either returns a
 * binding with a non-null list or throws a NullPointerException naming the absent id.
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
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_feature.xml, written by hand (no build plugin generates it here). */
public final class FragmentFeatureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentFeatureBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.list = find(rootView, R.id.list);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params without adding it.
        View root = inflater.inflate(R.layout.fragment_feature, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeatureBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new FragmentFeatureBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

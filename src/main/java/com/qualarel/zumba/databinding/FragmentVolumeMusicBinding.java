/*
 * Binds a layout whose FrameLayout root holds a RecyclerView and an included progress frame; bind
 * finds both children by id and wraps the included one in its own binding. The constructor is
 * private, so inflate and bind are the only way to get an instance, and both progress fields
 * always point at one binding object.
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

/** View binding for res/layout/fragment_volume_music.xml, written by hand (no build plugin generates it here). */
public final class FragmentVolumeMusicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The music list (id list). */
    @NonNull
    public final RecyclerView list;

    /** The progress overlay over the list (include of progress_frame, id base_progress). */
    @NonNull
    public final ProgressFrameBinding recyclerViewCardSeeMore;

    /** The same overlay under the name the older screen reads. */
    @NonNull
    public final ProgressFrameBinding progressBinding;

    private FragmentVolumeMusicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
            @NonNull ProgressFrameBinding progress) {
        this.rootView = rootView;
        this.list = list;
        // Since both fields get this one instance, showing or hiding progress through either name
        // acts on the same base_progress view.
        this.recyclerViewCardSeeMore = progress;
        this.progressBinding = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVolumeMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVolumeMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_volume_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVolumeMusicBinding bind(@NonNull View rootView) {
        // list is looked up before base_progress, so when both are missing the exception names
        // list; the root must be a FrameLayout or the cast throws.
        return new FragmentVolumeMusicBinding((FrameLayout) rootView, find(rootView, R.id.list),
                ProgressFrameBinding.bind(find(rootView, R.id.base_progress)));
    }

    /**
     * A child of the wrong type gets past this method and fails with ClassCastException where the
     * result is passed to the constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

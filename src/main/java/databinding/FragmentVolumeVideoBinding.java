/*
 * Binds the fragment_volume_video layout's RecyclerView and ProgressBar to fields. bind only casts
 * the root to FrameLayout, and the private constructor finds list and progress_binding by id,
 * throwing NullPointerException naming the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_volume_video.xml, written by hand (no build plugin generates it here). */
public final class FragmentVolumeVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Holds a ProgressBar view found by the id progress_binding; no nested binding class is
     * involved.
     */
    @NonNull
    public final ProgressBar progressBinding;

    /**
     * Looks up list before progress_binding, so list is the id reported when both are absent.
     */
    private FragmentVolumeVideoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.list = find(rootView, R.id.list);
        this.progressBinding = find(rootView, R.id.progress_binding);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVolumeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes layout parameters; addView does the attach, so parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentVolumeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_volume_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only casts. A root that is not a FrameLayout throws ClassCastException before either lookup.
     */
    @NonNull
    public static FragmentVolumeVideoBinding bind(@NonNull View rootView) {
        return new FragmentVolumeVideoBinding((FrameLayout) rootView);
    }

    /**
     * Returns the view with this id from root or its descendants, or throws NullPointerException
     * naming the id.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

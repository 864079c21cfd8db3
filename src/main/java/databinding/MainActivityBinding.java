/*
 * Binds the main_activity layout: a FrameLayout root holding a required FrameLayout with ID
 * navigation_fragment_container. inflate creates the tree and passes it to bind, which casts the
 * root. The private constructor then finds the container, so every binding built this way has it
 * set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/main_activity.xml, written by hand (no build plugin generates it here). */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout navigationFragmentContainer;

    private MainActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The container must exist under the root and be a FrameLayout. A missing ID throws
        // NullPointerException, and another class throws ClassCastException.
        this.navigationFragmentContainer = find(rootView, R.id.navigation_fragment_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point; attaching is done by addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        return new MainActivityBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

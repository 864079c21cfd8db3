/*
 * Wraps the overlay layout: a FrameLayout root holding a container frame and an offline overlay
 * back view. The private constructor looks up both children itself, so bind and inflate are the
 * only ways in. Both need container and offline_overlay_back under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/overlay.xml, written by hand (no build plugin generates it here). */
public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View offlineOverlayBack;

    private OverlayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // If the container view is not a FrameLayout, the generic assignment throws
        // ClassCastException.
        this.container = find(rootView, R.id.container);
        this.offlineOverlayBack = find(rootView, R.id.offline_overlay_back);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay, parent, false);
        // addView uses the layout params the inflater built from parent, which must be non-null on
        // this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        return new OverlayBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

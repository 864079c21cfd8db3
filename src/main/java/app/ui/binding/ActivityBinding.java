/*
 * Binds the main activity layout's views, which are the offline banner and overlay, the bottom
 * navigation, the mini-player, snackbar and content containers, to typed fields. inflate inflates
 * the layout and passes the root to bind, which casts it to FrameLayout. The private constructor
 * resolves every child through find in declaration order, so the first missing id throws before
 * any later lookup runs. offline_overlay is further wrapped by OverlayBinding.bind, which checks
 * that view's own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity.xml, written by hand (no build plugin generates it here). */
public final class ActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View wrapperOfflineBanner;

    @NonNull
    public final OverlayBinding offlineOverlay;

    @NonNull
    public final BottomNavigationView wrapperBottomNavigation;

    @NonNull
    public final FrameLayout wrapperMiniplayerContainer;

    @NonNull
    public final CoordinatorLayout wrapperSnackbarContainer;

    @NonNull
    public final FrameLayout wrapperContainer;

    @NonNull
    public final FrameLayout wrapperContent;

    private ActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.wrapperOfflineBanner = find(rootView, R.id.wrapper_offline_banner);
        // OverlayBinding.bind receives the overlay view and binds that view's own children; a
        // failure there surfaces during this constructor.
        this.offlineOverlay = OverlayBinding.bind(find(rootView, R.id.offline_overlay));
        this.wrapperBottomNavigation = find(rootView, R.id.wrapper_bottom_navigation);
        this.wrapperMiniplayerContainer = find(rootView, R.id.wrapper_miniplayer_container);
        this.wrapperSnackbarContainer = find(rootView, R.id.wrapper_snackbar_container);
        this.wrapperContainer = find(rootView, R.id.wrapper_container);
        this.wrapperContent = find(rootView, R.id.wrapper_content);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but stays detached until the explicit addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ActivityBinding((FrameLayout) rootView);
    }

    /**
     * Searches root and its descendants; the cast to T is checked only at the typed field, and a
     * missing id throws NullPointerException naming the resource.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

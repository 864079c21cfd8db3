/*
 * Binds the navigation_container layout: a FrameLayout root holding a content frame, a bottom
 * navigation view, a LinearLayout, a second FrameLayout, a debug text view, a mini player frame
 * and a CoordinatorLayout. bind looks up all seven by ID and passes them to the single
 * constructor. The mini player view is wrapped in its own ImageFrameBinding, so its image child is
 * required too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualarel.zumba.R;

/** View binding for res/layout/navigation_container.xml, written by hand (no build plugin generates it here). */
public final class NavigationContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout root1;

    @NonNull
    public final TextView debugState;

    @NonNull
    public final ImageFrameBinding miniPlayerBinding;

    @NonNull
    public final CoordinatorLayout rootView1;

    /**
     * Stores the views as given without any lookup or check. Code that calls it directly instead
     * of bind must supply every view itself.
     */
    public NavigationContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content, @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout root, @NonNull FrameLayout root1, @NonNull TextView debugState, @NonNull ImageFrameBinding miniPlayerBinding, @NonNull CoordinatorLayout rootView1) {
        this.rootView = rootView;
        this.content = content;
        this.bottomNavigation = bottomNavigation;
        this.root = root;
        this.root1 = root1;
        this.debugState = debugState;
        this.miniPlayerBinding = miniPlayerBinding;
        this.rootView1 = rootView1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; the view is attached below when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.navigation_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationContainerBinding bind(@NonNull View rootView) {
        // Field names differ from the IDs: root comes from navigationRoot, root1 from
        // navigationOverlay and rootView1 from coordinator. Arguments are evaluated left to right,
        // so the first missing ID in this order is the one reported. A view of the wrong class
        // throws ClassCastException at its own argument.
        return new NavigationContainerBinding((FrameLayout) rootView, find(rootView, R.id.content), find(rootView, R.id.bottomNavigation), find(rootView, R.id.navigationRoot), find(rootView, R.id.navigationOverlay), find(rootView, R.id.debugState), ImageFrameBinding.bind(find(rootView, R.id.mini_player_binding)), find(rootView, R.id.coordinator));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

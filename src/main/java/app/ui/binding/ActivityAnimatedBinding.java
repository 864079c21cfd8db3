/*
 * Binds the views of the animated activity layout to typed fields once, so callers reach them
 * without repeated lookups. inflate inflates the layout and passes its root to bind, which casts
 * it to FrameLayout and runs the private constructor. The constructor looks up each child through
 * find, which throws at once when an id is absent. The nested progress_layout is wrapped by
 * ProgressFrameBinding.bind, so that view's own required children must exist too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/**
 * View binding for res/layout/activity_animated.xml, written by hand (no build plugin generates it
 * here). The root FrameLayout is the animated container.
 */
public final class ActivityAnimatedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout activityAnimatedContainer;

    @NonNull
    public final View topBar;

    @NonNull
    public final TextView done;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final RecyclerView dataRecyclerView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressFrameBinding progressLayout;

    private ActivityAnimatedBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The container field and the root are the same FrameLayout object; no separate lookup is
        // made for it.
        this.activityAnimatedContainer = rootView;
        this.topBar = find(rootView, R.id.top_bar);
        this.done = find(rootView, R.id.done);
        this.cancel = find(rootView, R.id.cancel);
        this.dataRecyclerView = find(rootView, R.id.data_recycler_view);
        this.header = find(rootView, R.id.header);
        this.recyclerView = find(rootView, R.id.recyclerView);
        // Only this lookup hands its view to another binding's bind, which checks that view's own
        // children in turn.
        this.progressLayout = ProgressFrameBinding.bind(find(rootView, R.id.progress_layout));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnimatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout params from parent
        // without attaching it. It is added only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_animated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnimatedBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ActivityAnimatedBinding((FrameLayout) rootView);
    }

    /**
     * findViewById searches root and all its descendants. The unchecked cast to T takes effect at
     * the field it is assigned to, so a view of the wrong class fails there with
     * ClassCastException. A missing id fails here with the resource name in the message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Holds a trim-screen layout's root and its two views, each found once, so callers use fields
 * instead of findViewById. Every inflate path ends in bind, and a missing view throws at once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.trim.TrimLayout;

/** View binding for res/layout/activity_trim.xml, written by hand (no build plugin generates it here). */
public final class ActivityTrimBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TrimLayout trimLayout;

    @NonNull
    public final TextView trimTimeInfo;

    /**
     * Each lookup throws if its id is missing, so no binding exists with a null field.
     */
    private ActivityTrimBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.trimLayout = find(rootView, R.id.trim_layout);
        this.trimTimeInfo = find(rootView, R.id.trim_time_info);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root, not the parent, is returned, yet the parent still
        // supplies layout params; attaching is done by hand.
        View root = inflater.inflate(R.layout.activity_trim, parent, false);
        // attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrimBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ActivityTrimBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

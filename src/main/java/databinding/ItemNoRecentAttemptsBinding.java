/*
 * Binds the item_no_recent_attempts layout: a FrameLayout root with one required child, exposed as
 * itemNoRecentAttemptsPlay and typed as plain View. The constructor looks the child up itself
 * instead of having it passed in. bind therefore only casts the root, and a missing child surfaces
 * as an exception from the constructor.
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

/** View binding for res/layout/item_no_recent_attempts.xml, written by hand (no build plugin generates it here). */
public final class ItemNoRecentAttemptsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View itemNoRecentAttemptsPlay;

    private ItemNoRecentAttemptsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Because the field is typed as View, any widget class with this ID passes without a cast
        // failure. A missing ID throws NullPointerException from find.
        this.itemNoRecentAttemptsPlay = find(rootView, R.id.item_no_recent_attempts_play);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoRecentAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoRecentAttemptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here; the view is added to it afterwards only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_no_recent_attempts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoRecentAttemptsBinding bind(@NonNull View rootView) {
        return new ItemNoRecentAttemptsBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or wraps the tip activity layout: a LinearLayout root holding a TextView and a Toolbar.
 * bind looks up both views and passes them to the public constructor, which only stores them, so
 * code that already holds the views can build a binding without any lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity_tip.xml, written by hand (no build plugin generates it here). */
public final class TipActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tipDone;

    @NonNull
    public final Toolbar tipToolbar;

    /**
     * The views are stored as passed, with no check that they belong to rootView.
     */
    public TipActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tipDone, @NonNull Toolbar tipToolbar) {
        this.rootView = rootView;
        this.tipDone = tipDone;
        this.tipToolbar = tipToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipActivityBinding bind(@NonNull View rootView) {
        // The type of each find call is inferred from the constructor parameter, so a view of
        // another class under these ids throws ClassCastException. A missing id throws
        // NullPointerException before the constructor runs.
        return new TipActivityBinding((LinearLayout) rootView, find(rootView, R.id.tip_done), find(rootView, R.id.tip_toolbar));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

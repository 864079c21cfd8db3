/*
 * Wraps the inflated player layout, whose root must be a FrameLayout. inflate loads it unattached,
 * adds it to the parent when asked, and hands it to bind, which casts the root and stores it for
 * getRoot.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/player.xml, written by hand (no build plugin generates it here). */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public PlayerBinding(@NonNull FrameLayout rootView, int unused2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned view the layout
        // root, because attaching here would return the parent instead. attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new PlayerBinding((FrameLayout) rootView, 0);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the player controls layout to typed fields. Both inflate overloads end in bind, which
 * wraps a root that must be a FrameLayout and looks up the lock and owner children once. A missing
 * child fails here rather than at first use.
 */
package app.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/player_controls.xml, written by hand (no build plugin generates it here). */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View lock;

    @NonNull
    public final View owner;

    private PlayerControlsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.lock = find(rootView, R.id.lock);
        this.owner = find(rootView, R.id.owner);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the view be added by hand below; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.player_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new PlayerControlsBinding((FrameLayout) rootView);
    }

    /**
     * The result type comes from the field it is assigned to, so the lookup cast is unchecked.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName puts the readable ID name into the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

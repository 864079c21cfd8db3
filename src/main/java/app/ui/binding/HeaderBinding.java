/*
 * Inflates or wraps the header layout and exposes its FrameLayout root plus one child view,
 * header_view. bind casts the root and the private constructor resolves the child, throwing at
 * once if it is missing.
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

/** View binding for res/layout/header.xml, written by hand (no build plugin generates it here). */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Held as a plain View; any more specific use requires a cast by the caller.
     */
    @NonNull
    public final View headerView;

    private HeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The lookup happens during construction, so a binding never exists without its header
        // view.
        this.headerView = find(rootView, R.id.header_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the view is attached only through the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout; anything else throws ClassCastException.
        return new HeaderBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field being assigned, which is where a type mismatch is caught.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

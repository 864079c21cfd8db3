/*
 * Inflates or wraps the list layout and exposes its FrameLayout root plus one child FrameLayout,
 * content. bind casts the root and the private constructor resolves content, throwing if it is
 * absent.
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

/** View binding for res/layout/list.xml, written by hand (no build plugin generates it here). */
public final class ListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Must be a FrameLayout in the layout, or the assignment throws ClassCastException.
     */
    @NonNull
    public final FrameLayout content;

    /**
     * The binding is only created once content has been found.
     */
    private ListBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.content = find(rootView, R.id.content);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachment is the explicit addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // The root cast requires a FrameLayout.
        return new ListBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // T is taken from the assigned field's type.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

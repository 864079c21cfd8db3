/*
 * Binds the four_text layout's title and count text views and the view with id category_item_body
 * to fields. bind only casts the root to FrameLayout; the private constructor does the lookups and
 * throws NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/four_text.xml, written by hand (no build plugin generates it here). */
public final class FourTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    /**
     * Plain View found by the id category_item_body, so any widget class there is accepted.
     */
    @NonNull
    public final View categoryItemBody;

    /**
     * Lookup order is title, count, then category_item_body, and the first absent id stops
     * construction.
     */
    private FourTextBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.title = find(rootView, R.id.title);
        this.count = find(rootView, R.id.count);
        this.categoryItemBody = find(rootView, R.id.category_item_body);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout parameters and attaches through addView when asked,
     * which needs a non-null parent.
     */
    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout throws ClassCastException here before any lookup.
     */
    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        return new FourTextBinding((FrameLayout) rootView);
    }

    /**
     * Searches root and its descendants, returning the first view with the id, or throws
     * NullPointerException naming it.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

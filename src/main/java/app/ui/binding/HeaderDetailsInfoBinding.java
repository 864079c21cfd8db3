/*
 * Inflates or wraps the header details info layout: a LinearLayout root with a title and a
 * description text view. bind casts the root and the private constructor resolves both texts,
 * title first. The constructor throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/header_details_info.xml, written by hand (no build plugin generates it here). */
public final class HeaderDetailsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from header_details_title during construction.
     */
    @NonNull
    public final TextView headerDetailsTitle;

    /**
     * Looked up after the title, so it is reported only when the title exists.
     */
    @NonNull
    public final TextView headerDetailsDescription;

    /**
     * Both lookups must succeed for the binding to be created; there is no partial result.
     */
    private HeaderDetailsInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.headerDetailsTitle = find(rootView, R.id.header_details_title);
        this.headerDetailsDescription = find(rootView, R.id.header_details_description);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attachment is done by the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.header_details_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderDetailsInfoBinding bind(@NonNull View rootView) {
        // A non-LinearLayout root throws ClassCastException.
        return new HeaderDetailsInfoBinding((LinearLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the integer ID into its declared name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or wraps a layout with two text views, a title and a subtitle, under a FrameLayout
 * root. bind finds both texts and passes them to the public constructor, which stores the root and
 * the two views without searching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/item_two_text.xml, written by hand (no build plugin generates it here). */
public final class ItemTwoTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from title_5.
     */
    @NonNull
    public final TextView title;

    /**
     * Filled from sub_title_2.
     */
    @NonNull
    public final TextView subTitle;

    /**
     * Takes two FrameLayout arguments; bind passes the same root for both, and getRoot returns the
     * first.
     */
    public ItemTwoTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootView2, @NonNull TextView title, @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; the addView below needs a non-null parent when
        // attaching.
        View root = inflater.inflate(R.layout.item_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoTextBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails on the first cast, before either lookup runs.
        return new ItemTwoTextBinding((FrameLayout) rootView, (FrameLayout) rootView, find(rootView, R.id.title_5), find(rootView, R.id.sub_title_2));
    }

    private static <T extends View> T find(View root, int id) {
        // A null result is turned into an exception below that names the resource.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or wraps the home section header layout, whose root is the custom HomeSectionHeader
 * view. It exposes a title, an icon and a subtitle. bind resolves the three children as
 * constructor arguments, left to right. The public constructor only stores them, so it can also be
 * used with views obtained elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.HomeSectionHeader;

/** View binding for res/layout/home_section_header.xml, written by hand (no build plugin generates it here). */
public final class HomeSectionHeaderBinding implements ViewBinding {
    /**
     * Typed as the custom header class, so getRoot hands callers that type directly without a
     * cast.
     */
    @NonNull
    private final HomeSectionHeader rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView subtitle;

    public HomeSectionHeaderBinding(@NonNull HomeSectionHeader rootView, @NonNull TextView title, @NonNull AppCompatImageView icon, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public HomeSectionHeader getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params; attachment needs a non-null parent and happens below.
        View root = inflater.inflate(R.layout.home_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSectionHeaderBinding bind(@NonNull View rootView) {
        // Lookup order is title, icon, subtitle, and the first missing one is the one reported.
        // The root cast throws ClassCastException unless the layout root is a HomeSectionHeader.
        return new HomeSectionHeaderBinding((HomeSectionHeader) rootView, find(rootView, R.id.title), find(rootView, R.id.icon), find(rootView, R.id.subtitle));
    }

    private static <T extends View> T find(View root, int id) {
        // T is inferred from the constructor parameter it feeds, so the type check happens at that
        // argument.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

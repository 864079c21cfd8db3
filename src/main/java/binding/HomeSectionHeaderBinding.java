/*
 * Holds a home section header's root and its title, icon and action button, each found once at
 * bind time. The three inflate overloads differ only in attaching: the one-argument form never
 * attaches, the parent-only form always does, and all of them go through bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/home_section_header.xml, written by hand (no build plugin generates it here). */
public final class HomeSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final Button homeSectionHeaderAction;

    /**
     * A missing id throws before the object exists; a view of another class at an id throws
     * ClassCastException here, where find's result is assigned.
     */
    private HomeSectionHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.sectionTitle = find(rootView, R.id.section_title);
        this.buttonIcon = find(rootView, R.id.button_icon);
        this.homeSectionHeaderAction = find(rootView, R.id.home_section_header_action);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is added by hand below, after
        // inflation.
        View root = inflater.inflate(R.layout.home_section_header, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Inflates into [parent] and attaches it there. */
    @NonNull
    public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static HomeSectionHeaderBinding bind(@NonNull View rootView) {
        // A root other than FrameLayout makes the cast throw.
        return new HomeSectionHeaderBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message uses the full resource name of the id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

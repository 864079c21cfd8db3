/*
 * Binds the add-media header layout: an icon and two text views under a FrameLayout root. inflate
 * creates and can attach the layout, and bind performs the cast and the three lookups. Any id the
 * layout lacks throws NullPointerException with the resource's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/add_media_header.xml, written by hand (no build plugin generates it here). */
public final class AddMediaHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView durationText;

    /**
     * Each child is found once here and kept in a final field.
     */
    private AddMediaHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.headerIcon = find(rootView, R.id.header_icon);
        this.countText = find(rootView, R.id.count_text);
        this.durationText = find(rootView, R.id.duration_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddMediaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so this returns the header's own root; when requested, it is
        // added to parent afterwards.
        View root = inflater.inflate(R.layout.add_media_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddMediaHeaderBinding bind(@NonNull View rootView) {
        return new AddMediaHeaderBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // The result is cast to the type of the field it is assigned to, inferred through T.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

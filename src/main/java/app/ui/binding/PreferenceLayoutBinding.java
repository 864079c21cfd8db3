/*
 * Supplies typed views for the preference layout under a LinearLayout root: an image and text pair
 * resolved by bind, plus image, title, body and logo views that the constructor finds. All six IDs
 * must resolve, or construction stops with a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/preference_layout.xml, written by hand (no build plugin generates it here). */
public final class PreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final View body;

    @NonNull
    public final ImageView zinLogo;

    /**
     * rootView is kept for getRoot; bind passes the same root again as rootView2.
     */
    public PreferenceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        // The IDs image and title are distinct from preference_imageView and preference_textView,
        // so image and imageView are different views, as are title and textView.
        this.image = find(rootView, R.id.image);
        this.title = find(rootView, R.id.title);
        this.body = find(rootView, R.id.body);
        this.zinLogo = find(rootView, R.id.zin_logo);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceLayoutBinding bind(@NonNull View rootView) {
        // Both root arguments are the same cast object, so a root that is not a LinearLayout fails
        // with ClassCastException before any lookup runs.
        return new PreferenceLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, find(rootView, R.id.preference_imageView), find(rootView, R.id.preference_textView));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        // getResourceName turns the integer ID into its resource name for the message.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

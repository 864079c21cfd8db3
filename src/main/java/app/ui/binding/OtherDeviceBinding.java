/*
 * Holds typed references to the title, subtitle and login text views of the other-device-playing
 * layout, rooted in a FrameLayout. Both inflate overloads end in bind, which resolves each child
 * by ID before the constructor stores them.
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

/** View binding for res/layout/activity_other_device_playing.xml, written by hand (no build plugin generates it here). */
public final class OtherDeviceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView login;

    public OtherDeviceBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView login) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.login = login;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate reaches here with a null parent and false, producing a detached
        // root with no parent layout params.
        View root = inflater.inflate(R.layout.activity_other_device_playing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherDeviceBinding bind(@NonNull View rootView) {
        // The fields title and subtitle are filled from the IDs otherDeviceTitle and
        // otherDeviceSubtitle. Renaming a field does not change which ID is looked up here.
        return new OtherDeviceBinding((FrameLayout) rootView, find(rootView, R.id.otherDeviceTitle), find(rootView, R.id.otherDeviceSubtitle), find(rootView, R.id.login));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        // A missing child fails here at bind time rather than later, when the field is first used.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

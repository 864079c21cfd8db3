/*
 * Binds the battery dialog's three action views (cancel, don't show, settings) to fields, kept as
 * plain View so any view class fits those ids. inflate inflates the layout and passes the root to
 * bind, which casts it to FrameLayout. The private constructor resolves the three ids through find
 * in order, failing at the first one missing.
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

/** View binding for res/layout/battery_dialog.xml, written by hand (no build plugin generates it here). */
public final class BatteryDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View batteryDialogCancel;

    @NonNull
    public final View batteryDialogDontShow;

    @NonNull
    public final View batteryDialogSettings;

    /**
     * Fields are typed View, so find's cast to T cannot fail here; only a missing id throws.
     */
    private BatteryDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.batteryDialogCancel = find(rootView, R.id.battery_dialog_cancel);
        this.batteryDialogDontShow = find(rootView, R.id.battery_dialog_dont_show);
        this.batteryDialogSettings = find(rootView, R.id.battery_dialog_settings);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is added only when attachToParent is true,
        // and parent must be non-null then.
        View root = inflater.inflate(R.layout.battery_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatteryDialogBinding bind(@NonNull View rootView) {
        return new BatteryDialogBinding((FrameLayout) rootView);
    }

    /**
     * A missing id throws NullPointerException with the resource name instead of leaving a null
     * field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

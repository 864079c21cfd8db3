/*
 * Binds the other_device_playing layout: a FrameLayout root holding a description text view and
 * two buttons, one to switch and one to continue. The private constructor looks up all three
 * itself. bind therefore only casts the root, and a missing or wrongly typed child fails inside
 * the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/other_device_playing.xml, written by hand (no build plugin generates it here). */
public final class OtherDevicePlayingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button otherDeviceDialogSwitchBtn;

    @NonNull
    public final Button otherDeviceDialogContinueBtn;

    private OtherDevicePlayingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order, and the first missing ID throws NullPointerException naming
        // its resource. No binding with a null field is ever returned.
        this.descriptionText = find(rootView, R.id.description_text);
        this.otherDeviceDialogSwitchBtn = find(rootView, R.id.other_device_dialog_switch_btn);
        this.otherDeviceDialogContinueBtn = find(rootView, R.id.other_device_dialog_continue_btn);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDevicePlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherDevicePlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params while inflating; attaching happens below and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.other_device_playing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherDevicePlayingBinding bind(@NonNull View rootView) {
        // Only the root cast happens here; a root of another class than FrameLayout throws
        // ClassCastException.
        return new OtherDevicePlayingBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

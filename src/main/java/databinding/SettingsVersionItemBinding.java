/*
 * Binds settings_version_item into a parent the caller supplies. The layout is always inflated
 * straight into that parent, and the parent itself becomes the binding's root. The private
 * constructor then finds seven required children inside it: four typed as plain View, an image, a
 * version text view and an update button. Neither inflate accepts a missing parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/settings_version_item.xml, written by hand (no build plugin generates it here). */
public final class SettingsVersionItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final View getOuterHeight;

    @NonNull
    public final View getOuterWidth;

    @NonNull
    public final View layoutChildWithMargins;

    @NonNull
    public final View measureChildWithPadding;

    @NonNull
    public final AppCompatImageView settingsIcon;

    @NonNull
    public final TextView settingsVersionName;

    @NonNull
    public final Button settingsUpdate;

    private SettingsVersionItemBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // All seven lookups run here in field order, and the first missing ID throws. So a parent
        // that never received this layout fails at get_outer_height.
        this.getOuterHeight = find(rootView, R.id.get_outer_height);
        this.getOuterWidth = find(rootView, R.id.get_outer_width);
        this.layoutChildWithMargins = find(rootView, R.id.layout_child_with_margins);
        this.measureChildWithPadding = find(rootView, R.id.measure_child_with_padding);
        this.settingsIcon = find(rootView, R.id.settings_icon);
        this.settingsVersionName = find(rootView, R.id.settings_version_name);
        this.settingsUpdate = find(rootView, R.id.settings_update);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsVersionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout's views to parent. bind is then given
        // parent itself, so findViewById searches the new views together with anything parent
        // already held, and returns the first match for each ID.
        inflater.inflate(R.layout.settings_version_item, parent);
        return bind(parent);
    }

    @NonNull
    public static SettingsVersionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is attached whatever attachToParent says, so a null parent is rejected up
        // front with a NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        return inflate(inflater, parent);
    }

    @NonNull
    public static SettingsVersionItemBinding bind(@NonNull View rootView) {
        // The cast accepts any ViewGroup, which lets bind take the parent passed from inflate as
        // the root.
        return new SettingsVersionItemBinding((ViewGroup) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

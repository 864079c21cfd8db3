/*
 * Gives typed access to the icon, update button and version text of the settings_version_item
 * layout, whose root is a SettingsVersionItemLayout. inflate builds the tree and delegates to
 * bind, which finds the three views by id and passes them to a constructor that only stores them.
 */
package app.ui.binding;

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
import com.qualarel.zumba.widget.SettingsVersionItemLayout;

/** View binding for res/layout/settings_version_item.xml, written by hand (no build plugin generates it here). */
public final class SettingsVersionBinding implements ViewBinding {
    @NonNull
    private final SettingsVersionItemLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final Button update;

    @NonNull
    public final TextView version;

    public SettingsVersionBinding(@NonNull SettingsVersionItemLayout rootView, @NonNull AppCompatImageView icon, @NonNull Button update, @NonNull TextView version) {
        this.rootView = rootView;
        this.icon = icon;
        this.update = update;
        this.version = version;
    }

    @Override
    @NonNull
    public SettingsVersionItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps root as the inflated view, not the parent; with
        // attachToParent true the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.settings_version_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsVersionBinding bind(@NonNull View rootView) {
        // The icon field is filled from id versionIcon; a root that is not a
        // SettingsVersionItemLayout, or any absent id, throws before a binding exists.
        return new SettingsVersionBinding((SettingsVersionItemLayout) rootView, find(rootView, R.id.versionIcon), find(rootView, R.id.update), find(rootView, R.id.version));
    }

    /**
     * Throws NullPointerException naming the missing id instead of returning null, so every field
     * of this binding is set once bind returns.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

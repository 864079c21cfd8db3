/*
 * Inflates or wraps the feature toggle row layout, a LinearLayout with a name, a description and a
 * switch. bind resolves those three as constructor arguments. The public constructor stores them
 * and then looks up a content frame and a second switch, switch_view. A missing ID at either stage
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/item_switch.xml, written by hand (no build plugin generates it here). */
public final class ItemSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from feature_toggle_name.
     */
    @NonNull
    public final TextView textView;

    /**
     * Filled from feature_toggle_description.
     */
    @NonNull
    public final TextView secondTextView;

    /**
     * Filled from feature_toggle_switch; switchView is looked up separately under switch_view.
     */
    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final SwitchCompat switchView;

    /**
     * Calling it directly still requires rootView to contain content and switch_view, because the
     * constructor searches for both.
     */
    public ItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull SwitchCompat switchCompat) {
        this.rootView = rootView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.switchCompat = switchCompat;
        // These lookups follow bind's three, so a missing feature_toggle_name is reported before a
        // missing content.
        this.content = find(rootView, R.id.content);
        this.switchView = find(rootView, R.id.switch_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attaching happens below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwitchBinding bind(@NonNull View rootView) {
        // Left-to-right argument evaluation sets the lookup order: name, description, then switch.
        return new ItemSwitchBinding((LinearLayout) rootView, find(rootView, R.id.feature_toggle_name), find(rootView, R.id.feature_toggle_description), find(rootView, R.id.feature_toggle_switch));
    }

    private static <T extends View> T find(View root, int id) {
        // T is inferred from the parameter or field receiving the result.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

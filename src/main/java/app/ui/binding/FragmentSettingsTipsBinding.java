/*
 * Inflates or wraps the settings tips layout and resolves six child views once, so callers read
 * typed fields instead of searching the view tree. Both inflate overloads end in bind. bind casts
 * the root to FrameLayout and hands it to the private constructor. The constructor resolves each
 * child through find, which throws with the resource name as soon as an ID is absent.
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

/** View binding for res/layout/fragment_settings_tips.xml, written by hand (no build plugin generates it here). */
public final class FragmentSettingsTipsBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, and the one getRoot returns.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed only as View, so a caller that needs a particular widget class must cast it.
     */
    @NonNull
    public final View settingsTipsSoundEffect;

    @NonNull
    public final View settingsTipsTrim;

    @NonNull
    public final View settingsTipsBreak;

    @NonNull
    public final View settingsTipsQuickActions;

    @NonNull
    public final View settingsTipsReorder;

    @NonNull
    public final View settingsTipsOffline;

    /**
     * Lookups run in field order, and the first missing ID throws out of the constructor, so no
     * partly filled binding is ever returned.
     */
    private FragmentSettingsTipsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.settingsTipsSoundEffect = find(rootView, R.id.settings_tips_sound_effect);
        this.settingsTipsTrim = find(rootView, R.id.settings_tips_trim);
        this.settingsTipsBreak = find(rootView, R.id.settings_tips_break);
        this.settingsTipsQuickActions = find(rootView, R.id.settings_tips_quick_actions);
        this.settingsTipsReorder = find(rootView, R.id.settings_tips_reorder);
        this.settingsTipsOffline = find(rootView, R.id.settings_tips_offline);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until someone
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view. The explicit addView then attaches it only on request,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsTipsBinding bind(@NonNull View rootView) {
        // A layout whose root is not a FrameLayout fails here with ClassCastException.
        return new FragmentSettingsTipsBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // findViewById is generic, so the cast to the field's declared type happens at the
        // assignment, where a view of the wrong class throws ClassCastException.
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the full resource name rather than the raw integer, so a layout
            // that lacks, say, settings_tips_offline is easy to spot.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

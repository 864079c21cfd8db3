/*
 * Inflates or wraps the sound effects layout and holds its FrameLayout root. Both inflate
 * overloads end in bind, which casts the view it is given, so the layout's root must be a
 * FrameLayout or a ClassCastException follows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/sound_effects.xml, written by hand (no build plugin generates it here). */
public final class SoundEffectsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SoundEffectsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is off, so the inflater can build layout params from
        // the parent and still return the new root rather than the parent; addView then attaches
        // it. A non-null parent is needed when attachToParent is set.
        View root = inflater.inflate(R.layout.sound_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundEffectsBinding bind(@NonNull View rootView) {
        return new SoundEffectsBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the sound-effect screen's layout. Its FrameLayout root is cast in bind, and the
 * constructor finds each required child by id once into final fields. The progress frame is
 * included as its own binding, built from the view found under progress_binding. A missing id
 * stops binding with a NullPointerException that names the resource, so a field is never left
 * null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar;

/** View binding for res/layout/activity_sound_effect.xml, written by hand (no build plugin generates it here). */
public final class ActivitySoundEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout soundEffTimerContainer;

    @NonNull
    public final FrameLayout soundEffButtonsContainer;

    /**
     * Typed as plain View, so any view class with this id binds.
     */
    @NonNull
    public final View animatedView;

    @NonNull
    public final SoundEffectsBar soundEffectsBar;

    /**
     * Wraps the included layout, so its children are reached through this nested binding rather
     * than through fields here.
     */
    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final View soundEffOk;

    @NonNull
    public final View soundEffCancel;

    /**
     * The lookups happen in field order; the first one that fails ends construction.
     */
    private ActivitySoundEffectBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.soundEffTimerContainer = find(rootView, R.id.sound_eff_timer_container);
        this.soundEffButtonsContainer = find(rootView, R.id.sound_eff_buttons_container);
        this.animatedView = find(rootView, R.id.animated_view);
        this.soundEffectsBar = find(rootView, R.id.sound_effects_bar);
        // find returns the included layout's root view, and ProgressFrameBinding.bind then looks
        // up that layout's own children under it.
        this.progressBinding = ProgressFrameBinding.bind(find(rootView, R.id.progress_binding));
        this.soundEffOk = find(rootView, R.id.sound_eff_ok);
        this.soundEffCancel = find(rootView, R.id.sound_eff_cancel);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoundEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not the parent, which is the
        // view bind needs; adding it afterwards keeps that root.
        View root = inflater.inflate(R.layout.activity_sound_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoundEffectBinding bind(@NonNull View rootView) {
        return new ActivitySoundEffectBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // The generic T is inferred from the assigned field, so a view of a different class fails
        // with ClassCastException there.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

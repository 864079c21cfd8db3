/*
 * Gives typed access to the views of the sound_effect layout, whose root is a FrameLayout,
 * including a nested LoadingBinding built over the view with id loading_binding. inflate builds
 * the tree and delegates to bind, which finds every view by id and hands the results to a
 * constructor that only stores them. An absent id, or a view whose class doesn't match its field,
 * stops bind before any binding is created.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar;
import databinding.LoadingBinding;

/** View binding for res/layout/sound_effect.xml, written by hand (no build plugin generates it here). */
public final class SoundEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding produced by LoadingBinding.bind from the view with id loading_binding, so
     * that sub-layout must be present under the root.
     */
    @NonNull
    public final LoadingBinding loadingBinding;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView preview;

    /**
     * Typed as SoundEffectsBar, so the view with id effectsBar must be that class or bind throws
     * ClassCastException.
     */
    @NonNull
    public final SoundEffectsBar effectsBar;

    @NonNull
    public final TextView bestScore;

    @NonNull
    public final LinearLayout effectPickerContainer;

    @NonNull
    public final View effectPickerScrollable;

    @NonNull
    public final AppCompatImageView lock;

    public SoundEffectBinding(@NonNull FrameLayout rootView, @NonNull LoadingBinding loadingBinding, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView description, @NonNull AppCompatImageView preview, @NonNull SoundEffectsBar effectsBar, @NonNull TextView bestScore, @NonNull LinearLayout effectPickerContainer, @NonNull View effectPickerScrollable, @NonNull FrameLayout rootView11, @NonNull AppCompatImageView lock) {
        this.rootView = rootView;
        this.loadingBinding = loadingBinding;
        this.container = container;
        this.title = title;
        this.description = description;
        this.preview = preview;
        this.effectsBar = effectsBar;
        this.bestScore = bestScore;
        this.effectPickerContainer = effectPickerContainer;
        this.effectPickerScrollable = effectPickerScrollable;
        this.lock = lock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so root is the new view and not the parent; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sound_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundEffectBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right in constructor order; the first find that fails
        // throws, so the message names only that one id and the remaining ids go unchecked.
        return new SoundEffectBinding((FrameLayout) rootView, LoadingBinding.bind(find(rootView, R.id.loading_binding)), find(rootView, R.id.soundEffectContainer), find(rootView, R.id.soundEffectTitle), find(rootView, R.id.description), find(rootView, R.id.preview), find(rootView, R.id.effectsBar), find(rootView, R.id.bestScore), find(rootView, R.id.effectPickerContainer), find(rootView, R.id.effectPickerScrollable), (FrameLayout) rootView, find(rootView, R.id.ampChart));
    }

    /**
     * T comes from the target type, so a class mismatch surfaces as ClassCastException at the call
     * site, while a missing id surfaces here as a NullPointerException with the resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

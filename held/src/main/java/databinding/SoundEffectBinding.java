package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.AmpChart;
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar;

/** View binding for res/layout/sound_effect.xml, written by hand (no build plugin generates it here). */
public final class SoundEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View effectsView;

    @NonNull
    public final SoundEffectsBar soundEffectsBar;

    @NonNull
    public final AmpChart ampChart;

    @NonNull
    public final View trimAmpChart;

    private SoundEffectBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.effectsView = find(rootView, R.id.effects_view);
        this.soundEffectsBar = find(rootView, R.id.sound_effects_bar);
        this.ampChart = find(rootView, R.id.amp_chart);
        this.trimAmpChart = find(rootView, R.id.trim_amp_chart);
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
        View root = inflater.inflate(R.layout.sound_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundEffectBinding bind(@NonNull View rootView) {
        return new SoundEffectBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

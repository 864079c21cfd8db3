package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.AmpChart;
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar;

/**
 * View binding of the sound effect screen, res/layout/activity_sound_effect.xml, written by hand (no build plugin
 * generates it here). SoundEffectActivity inflates it and hands it to its helpers (SoundEffectUpdater,
 * SoundEffectBarBinder, ConnectionHelper, TaskRunnable), which name it SoundEffectBinding or ActivitySoundEffectBinding.
 */
public final class SoundEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The sound effects bar, under the name ConnectionHelper reads it by (its pointers go into the preview). */
    @NonNull
    public final SoundEffectsBar effectsView;

    @NonNull
    public final SoundEffectsBar soundEffectsBar;

    /** The sound file's amplitude chart (SoundEffectBarBinder kind 1); TaskRunnable animates it as soundEffectAmpChart. */
    @NonNull
    public final AmpChart ampChart;

    @NonNull
    public final AmpChart soundEffectAmpChart;

    /** The waveform image of a Zin song (SoundEffectUpdater kind 2). */
    @NonNull
    public final ImageView trimAmpChart;

    @NonNull
    public final FrameLayout soundEffTimerContainer;

    @NonNull
    public final FrameLayout soundEffButtonsContainer;

    /** The screenshot of the playlist cell the screen opens from. */
    @NonNull
    public final ImageView animatedView;

    @NonNull
    public final View soundEffectMainView;

    @NonNull
    public final View soundEffPlaylistCell;

    /** The bar again, under the name SoundEffectsBar reads it by. */
    @NonNull
    public final SoundEffectsBar bar;

    /** The dragged pointer's time, inside the timer container. */
    @NonNull
    public final TextView timeLabel;

    /** The timer container, faded out while a pointer is dragged. */
    @NonNull
    public final View fadeLabel;

    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final View soundEffOk;

    @NonNull
    public final View soundEffCancel;

    private SoundEffectBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.soundEffectsBar = find(rootView, R.id.sound_effects_bar);
        this.effectsView = this.soundEffectsBar;
        this.ampChart = find(rootView, R.id.amp_chart);
        this.soundEffectAmpChart = this.ampChart;
        this.trimAmpChart = find(rootView, R.id.trim_amp_chart);
        this.soundEffTimerContainer = find(rootView, R.id.sound_eff_timer_container);
        this.soundEffButtonsContainer = find(rootView, R.id.sound_eff_buttons_container);
        this.animatedView = find(rootView, R.id.animated_view);
        this.soundEffectMainView = find(rootView, R.id.sound_effect_main_view);
        this.soundEffPlaylistCell = find(rootView, R.id.sound_eff_playlist_cell);
        this.bar = this.soundEffectsBar;
        this.timeLabel = find(rootView, R.id.sound_eff_time_label);
        this.fadeLabel = this.soundEffTimerContainer;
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
    public static SoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sound_effect, parent, false);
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

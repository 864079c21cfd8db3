/*
 * Gives typed access to the tempo_slider layout, whose root is a FrameLayout. bind finds a first
 * group of views, including a LoadingBinding over loading_binding, and passes them to the public
 * constructor. The constructor then finds the trim, tempo, label and button views from the same
 * root itself and wraps base_progress_binding in a ProgressFrameBinding. Every lookup goes through
 * find, so construction either sets every field or throws at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.ArcSeekBar;
import com.qualarel.zumba.widget.MaterialSeekBar;
import com.qualarel.zumba.widget.trim.TrimLayout;
import databinding.LoadingBinding;

/** View binding for res/layout/tempo_slider.xml, written by hand (no build plugin generates it here). */
public final class TempoSliderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding made by LoadingBinding.bind from the view with id loading_binding; its
     * sub-views are reached through it, not through fields here.
     */
    @NonNull
    public final LoadingBinding loadingBinding;

    @NonNull
    public final SeekBar arcSeekBar;

    @NonNull
    public final TextView bpmTextView;

    @NonNull
    public final TextView decreaseArcSeekBarTextView;

    @NonNull
    public final TextView increaseArcSeekBarTextView;

    @NonNull
    public final ImageButton decreaseTextView;

    @NonNull
    public final TextView doneTextView;

    @NonNull
    public final ImageButton increaseTextView;

    @NonNull
    public final MaterialSeekBar materialSeekBar;

    @NonNull
    public final TextView materialSeekBarTextView;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final AppCompatImageView sliderTempoDecreaseImageView;

    @NonNull
    public final AppCompatImageView sliderTempoIncreaseImageView;

    @NonNull
    public final View trimMainView;

    @NonNull
    public final View trimPlaylistCell;

    @NonNull
    public final View tempoView;

    @NonNull
    public final FrameLayout trimButtonsContainer;

    @NonNull
    public final View trimPlaylistChart;

    @NonNull
    public final ImageView trimAmpChartImage;

    @NonNull
    public final View trimAmpChart;

    @NonNull
    public final LottieAnimationView trimAnimationView;

    @NonNull
    public final View animatedView;

    /**
     * Typed as ArcSeekBar, so the view with id tempo_slider must be that class, or the constructor
     * throws ClassCastException when assigning it.
     */
    @NonNull
    public final ArcSeekBar tempoSlider;

    @NonNull
    public final ProgressBar tempoIndicator;

    @NonNull
    public final ImageView contentView;

    @NonNull
    public final MaterialSeekBar tempoSongPreviewBar;

    @NonNull
    public final TextView combinedLabel;

    @NonNull
    public final TextView progressLabel;

    @NonNull
    public final ArcSeekBar tempoArcSeekbar;

    @NonNull
    public final TextView tempoLabelView;

    /**
     * Nested binding made by ProgressFrameBinding.bind from the view with id
     * base_progress_binding; find runs first, so an absent id fails before ProgressFrameBinding is
     * reached.
     */
    @NonNull
    public final ProgressFrameBinding baseProgressBinding;

    @NonNull
    public final View tempoOk;

    @NonNull
    public final View tempoMinus;

    @NonNull
    public final View tempoPlus;

    @NonNull
    public final View tempoCancel;

    @NonNull
    public final View trimLayout;

    /**
     * Fields that match parameters come from bind; all the others are looked up from rootView
     * below in field order, so a direct call still needs every one of those ids under rootView.
     */
    public TempoSliderBinding(@NonNull FrameLayout rootView, @NonNull LoadingBinding loadingBinding, @NonNull SeekBar arcSeekBar, @NonNull TextView bpmTextView, @NonNull TextView decreaseArcSeekBarTextView, @NonNull TextView increaseArcSeekBarTextView, @NonNull ImageButton decreaseTextView, @NonNull TextView doneTextView, @NonNull ImageButton increaseTextView, @NonNull MaterialSeekBar materialSeekBar, @NonNull TextView materialSeekBarTextView, @NonNull LinearLayout mainLayout, @NonNull FrameLayout rootView13, @NonNull AppCompatImageView sliderTempoDecreaseImageView, @NonNull AppCompatImageView sliderTempoIncreaseImageView) {
        this.rootView = rootView;
        this.loadingBinding = loadingBinding;
        this.arcSeekBar = arcSeekBar;
        this.bpmTextView = bpmTextView;
        this.decreaseArcSeekBarTextView = decreaseArcSeekBarTextView;
        this.increaseArcSeekBarTextView = increaseArcSeekBarTextView;
        this.decreaseTextView = decreaseTextView;
        this.doneTextView = doneTextView;
        this.increaseTextView = increaseTextView;
        this.materialSeekBar = materialSeekBar;
        this.materialSeekBarTextView = materialSeekBarTextView;
        this.mainLayout = mainLayout;
        this.sliderTempoDecreaseImageView = sliderTempoDecreaseImageView;
        this.sliderTempoIncreaseImageView = sliderTempoIncreaseImageView;
        // These lookups use the rootView parameter, so they do not depend on the field assignments
        // above; if one throws, the partly built object is never returned.
        this.trimMainView = find(rootView, R.id.trim_main_view);
        this.trimPlaylistCell = find(rootView, R.id.trim_playlist_cell);
        this.tempoView = find(rootView, R.id.tempo_view);
        this.trimButtonsContainer = find(rootView, R.id.trim_buttons_container);
        this.trimPlaylistChart = find(rootView, R.id.trim_playlist_chart);
        this.trimAmpChartImage = find(rootView, R.id.trim_amp_chart_image);
        this.trimAmpChart = find(rootView, R.id.trim_amp_chart);
        this.trimAnimationView = find(rootView, R.id.trim_animation_view);
        this.animatedView = find(rootView, R.id.animated_view);
        this.tempoSlider = find(rootView, R.id.tempo_slider);
        this.tempoIndicator = find(rootView, R.id.tempo_indicator);
        this.contentView = find(rootView, R.id.content_view);
        this.tempoSongPreviewBar = find(rootView, R.id.tempo_song_preview_bar);
        this.combinedLabel = find(rootView, R.id.combined_label);
        this.progressLabel = find(rootView, R.id.progress_label);
        this.tempoArcSeekbar = find(rootView, R.id.tempo_arc_seekbar);
        this.tempoLabelView = find(rootView, R.id.tempo_label_view);
        // The inner view is found first and then bound, so both an absent base_progress_binding id
        // and any failure inside ProgressFrameBinding.bind abort this constructor.
        this.baseProgressBinding = ProgressFrameBinding.bind(find(rootView, R.id.base_progress_binding));
        this.tempoOk = find(rootView, R.id.tempo_ok);
        this.tempoMinus = find(rootView, R.id.tempo_minus);
        this.tempoPlus = find(rootView, R.id.tempo_plus);
        this.tempoCancel = find(rootView, R.id.tempo_cancel);
        this.trimLayout = find(rootView, R.id.trim_layout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempoSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempoSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, because the inflater would otherwise return
        // parent and bind would search the wrong root; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.tempo_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempoSliderBinding bind(@NonNull View rootView) {
        // The argument list is evaluated left to right; the root is passed twice, as rootView and
        // as the FrameLayout parameter after mainLayout, and the first absent id throws before the
        // constructor runs.
        return new TempoSliderBinding((FrameLayout) rootView, LoadingBinding.bind(find(rootView, R.id.loading_binding)), find(rootView, R.id.arcSeekBar), find(rootView, R.id.bpmTextView), find(rootView, R.id.decreaseArcSeekBarTextView), find(rootView, R.id.increaseArcSeekBarTextView), find(rootView, R.id.decreaseTextView), find(rootView, R.id.doneTextView), find(rootView, R.id.increaseTextView), find(rootView, R.id.materialSeekBar), find(rootView, R.id.materialSeekBarTextView), find(rootView, R.id.mainLayout), (FrameLayout) rootView, find(rootView, R.id.sliderTempoDecreaseImageView), find(rootView, R.id.sliderTempoIncreaseImageView));
    }

    /**
     * T is inferred from the target, so a class mismatch shows up as ClassCastException at the
     * call site; a missing id throws here with the resource name in the message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Gives typed access to the trim layout, whose root is a FrameLayout. bind finds a first group of
 * views, including a LoadingBinding over loading_binding, and passes them to the public
 * constructor, which then finds the amp chart, header, progress and button views from the same
 * root and wraps loading_progress in a ProgressFrameBinding. Every lookup goes through find, so
 * construction either sets every field or throws at the first absent id. Several ids looked up
 * here, such as trim_main_view and trim_layout, are also looked up by TipsBinding and
 * TempoSliderBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.qualarel.zumba.R;
import com.qualarel.zumba.shared.ScaleTouchListener;
import com.qualarel.zumba.widget.AmpChart;
import com.qualarel.zumba.widget.TrimProgressView;
import com.qualarel.zumba.widget.trim.TrimLayout;
import databinding.LoadingBinding;

/** View binding for res/layout/trim.xml, written by hand (no build plugin generates it here). */
public final class TrimBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingBinding loadingBinding;

    /**
     * Holds the view with id ampChart, typed only as View; trimAmpChart below holds the different
     * id trim_amp_chart as an AmpChart.
     */
    @NonNull
    public final View ampChart;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Filled from id trimLayout, a different id from trim_layout used by TipsBinding and
     * TempoSliderBinding.
     */
    @NonNull
    public final TrimLayout trimLayout;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView trimLeftTextView;

    @NonNull
    public final LinearLayout trimRowLayout;

    @NonNull
    public final TextView volumePlayTextView;

    @NonNull
    public final AppCompatImageView volumePlayImageView;

    @NonNull
    public final TextView volumePostTextView;

    @NonNull
    public final AmpChart trimAmpChart;

    @NonNull
    public final AppCompatImageView trimAmpChartImage;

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
    public final LottieAnimationView trimAnimationView;

    @NonNull
    public final View animatedView;

    @NonNull
    public final FrameLayout trimHeaderContainer;

    @NonNull
    public final ImageView screenshot;

    @NonNull
    public final TrimProgressView progress;

    /**
     * Nested binding made by ProgressFrameBinding.bind from the view with id loading_progress;
     * find runs first, so an absent id fails before that bind is called.
     */
    @NonNull
    public final ProgressFrameBinding loadingProgress;

    @NonNull
    public final View trimOk;

    @NonNull
    public final View trimCancel;

    /**
     * Parameter fields come from bind; the remaining ones are looked up from rootView below, so a
     * direct call still needs all of those ids under rootView.
     */
    public TrimBinding(@NonNull FrameLayout rootView, @NonNull LoadingBinding loadingBinding, @NonNull View ampChart, @NonNull AppCompatImageView imageView, @NonNull TrimLayout trimLayout, @NonNull LinearLayout mainLayout, @NonNull TextView trimLeftTextView, @NonNull LinearLayout trimRowLayout, @NonNull FrameLayout rootView9, @NonNull TextView volumePlayTextView, @NonNull AppCompatImageView volumePlayImageView, @NonNull TextView volumePostTextView) {
        this.rootView = rootView;
        this.loadingBinding = loadingBinding;
        this.ampChart = ampChart;
        this.imageView = imageView;
        this.trimLayout = trimLayout;
        this.mainLayout = mainLayout;
        this.trimLeftTextView = trimLeftTextView;
        this.trimRowLayout = trimRowLayout;
        this.volumePlayTextView = volumePlayTextView;
        this.volumePlayImageView = volumePlayImageView;
        this.volumePostTextView = volumePostTextView;
        // Assigning into an AmpChart field means a view of another class at trim_amp_chart throws
        // ClassCastException here, not in find.
        this.trimAmpChart = find(rootView, R.id.trim_amp_chart);
        this.trimAmpChartImage = find(rootView, R.id.trim_amp_chart_image);
        this.trimMainView = find(rootView, R.id.trim_main_view);
        this.trimPlaylistCell = find(rootView, R.id.trim_playlist_cell);
        this.tempoView = find(rootView, R.id.tempo_view);
        this.trimButtonsContainer = find(rootView, R.id.trim_buttons_container);
        this.trimPlaylistChart = find(rootView, R.id.trim_playlist_chart);
        this.trimAnimationView = find(rootView, R.id.trim_animation_view);
        this.animatedView = find(rootView, R.id.animated_view);
        this.trimHeaderContainer = find(rootView, R.id.trim_header_container);
        this.screenshot = find(rootView, R.id.screenshot);
        this.progress = find(rootView, R.id.progress);
        this.loadingProgress = ProgressFrameBinding.bind(find(rootView, R.id.loading_progress));
        this.trimOk = find(rootView, R.id.trim_ok);
        this.trimCancel = find(rootView, R.id.trim_cancel);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so root is the inflated view, which bind needs as
        // its search root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrimBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right; the root is passed twice, as rootView and as the
        // FrameLayout after trimRowLayout, and the first absent id throws before the constructor
        // runs.
        return new TrimBinding((FrameLayout) rootView, LoadingBinding.bind(find(rootView, R.id.loading_binding)), find(rootView, R.id.ampChart), find(rootView, R.id.imageView), find(rootView, R.id.trimLayout), find(rootView, R.id.mainLayout), find(rootView, R.id.trimLeftTextView), find(rootView, R.id.trimRowLayout), (FrameLayout) rootView, find(rootView, R.id.volumePlayTextView), find(rootView, R.id.sliderTempoDecreaseImageView), find(rootView, R.id.volumePostTextView));
    }

    /**
     * Throws a NullPointerException with the resource name when an id is absent; T is inferred
     * from the target, so a class mismatch fails at the call site.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

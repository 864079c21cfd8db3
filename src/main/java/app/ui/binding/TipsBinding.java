/*
 * Gives typed access to the tips layout, whose root is a FrameLayout: the tips pager indicator and
 * next, skip and done controls, plus trim and tempo views looked up by the same ids that other
 * bindings here use. The private constructor finds every view itself from the root, so bind only
 * casts and constructs, and both inflate overloads end in bind. Construction either sets all
 * fields or throws at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.trim.TrimLayout;

/** View binding for res/layout/tips.xml, written by hand (no build plugin generates it here). */
public final class TipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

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
     * Typed as ImageView, so the view with id tips_pager_indicator must be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final ImageView tipsPagerIndicator;

    @NonNull
    public final View tipsNext;

    @NonNull
    public final View tipsSkip;

    @NonNull
    public final View tipsDone;

    /**
     * Typed as TrimLayout, so the view with id trim_layout must be that class or the assignment
     * throws ClassCastException.
     */
    @NonNull
    public final TrimLayout trimLayout;

    /**
     * Private, so instances come only from bind, directly or through inflate; lookups run in field
     * order and stop at the first absent id.
     */
    private TipsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.trimMainView = find(rootView, R.id.trim_main_view);
        this.trimPlaylistCell = find(rootView, R.id.trim_playlist_cell);
        this.tempoView = find(rootView, R.id.tempo_view);
        this.trimButtonsContainer = find(rootView, R.id.trim_buttons_container);
        this.trimPlaylistChart = find(rootView, R.id.trim_playlist_chart);
        this.trimAmpChartImage = find(rootView, R.id.trim_amp_chart_image);
        this.trimAmpChart = find(rootView, R.id.trim_amp_chart);
        this.trimAnimationView = find(rootView, R.id.trim_animation_view);
        this.animatedView = find(rootView, R.id.animated_view);
        this.tipsPagerIndicator = find(rootView, R.id.tips_pager_indicator);
        this.tipsNext = find(rootView, R.id.tips_next);
        this.tipsSkip = find(rootView, R.id.tips_skip);
        this.tipsDone = find(rootView, R.id.tips_done);
        this.trimLayout = find(rootView, R.id.trim_layout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so root is the new view rather than parent; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipsBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a FrameLayout; all lookups and id
        // checks happen inside the constructor.
        return new TipsBinding((FrameLayout) rootView);
    }

    /**
     * Throws a NullPointerException naming the missing id, so a returned binding never has a null
     * field; a class mismatch fails at the assignment instead.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

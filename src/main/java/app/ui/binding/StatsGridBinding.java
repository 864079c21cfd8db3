/*
 * Binds a FrameLayout stats screen made of a nested progress frame, a nested ResultBinding, and
 * ten TextViews for calories, distance, duration and other figures, each found by id below the
 * root. bind resolves the two nested bindings first, delegating their inner checks to
 * ProgressFrameBinding.bind and ResultBinding.bind, then finds the text views in a fixed order.
 * The first id that cannot be found ends binding with a NullPointerException that names it, so
 * only one missing view is reported per call even when several are absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.stats.ResultBinding;
import androidx.viewbinding.ViewBindings;
import com.qualarel.zumba.R;

public final class StatsGridBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * headerBinding comes from ProgressFrameBinding.bind, so its variant is 0 and the base
     * progress bar inside it has been checked.
     */
    @NonNull
    public final ProgressFrameBinding headerBinding;

    /**
     * statsBinding is built by ResultBinding.bind from the ratings view found below the root.
     */
    @NonNull
    public final ResultBinding statsBinding;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView paceText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView heartRateText;

    @NonNull
    public final TextView cadenceText;

    @NonNull
    public final TextView stepsText;

    @NonNull
    public final TextView weightText;

    /**
     * Each text field is final and set once in the constructor; changing a figure means setting
     * text on the view, not replacing the field.
     */
    @NonNull
    public final TextView targetText;

    public StatsGridBinding(@NonNull FrameLayout root,
            @NonNull ProgressFrameBinding headerBinding,
            @NonNull ResultBinding statsBinding,
            @NonNull TextView caloriesText,
            @NonNull TextView distanceText,
            @NonNull TextView durationText,
            @NonNull TextView paceText,
            @NonNull TextView speedText,
            @NonNull TextView heartRateText,
            @NonNull TextView cadenceText,
            @NonNull TextView stepsText,
            @NonNull TextView weightText,
            @NonNull TextView targetText) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.statsBinding = statsBinding;
        this.caloriesText = caloriesText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.paceText = paceText;
        this.speedText = speedText;
        this.heartRateText = heartRateText;
        this.cadenceText = cadenceText;
        this.stepsText = stepsText;
        this.weightText = weightText;
        this.targetText = targetText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StatsGridBinding bind(@NonNull View rootView) {

        // findChildViewById looks only among descendants of rootView, not at rootView itself.
        @Nullable
        View headerBindingView = ViewBindings.findChildViewById(rootView, R.id.progress_frame_view);
        // A null result is turned into an exception at once, so no nested binding is built over a
        // missing view.
        if (headerBindingView == null) {
              String missingId = rootView.getResources().getResourceName(R.id.progress_frame_view);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        // ProgressFrameBinding.bind casts this view to FrameLayout and requires base_progress_bar
        // under it. This step can therefore throw ClassCastException or its own
        // NullPointerException before any later lookup.
        ProgressFrameBinding headerBinding = ProgressFrameBinding.bind(headerBindingView);

        @Nullable
        View statsBindingView = ViewBindings.findChildViewById(rootView, R.id.ratings_view);
        if (statsBindingView == null) {
              String missingId = rootView.getResources().getResourceName(R.id.ratings_view);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        ResultBinding statsBinding = ResultBinding.bind(statsBindingView);

        // Each lookup result is cast to TextView, so a view of another type under one of these ids
        // throws ClassCastException rather than the missing-id error.
        @Nullable
        TextView caloriesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id);
        if (caloriesText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        // For example, with stats_grid_binding_id_2 and stats_grid_binding_id_5 both absent, this
        // lookup throws first and the message names only the _2 id. The _5 gap appears only on a
        // later call, once the _2 view exists.
        @Nullable
        TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_2);
        if (distanceText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_2);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_3);
        if (durationText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_3);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        // The root cast sits between lookups but uses no lookup result. A non-FrameLayout root
        // throws ClassCastException here, after three text views have been found and before the
        // rest.
        FrameLayout rootFrame = (FrameLayout) rootView;

        @Nullable
        TextView paceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_4);
        if (paceText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_4);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView speedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_5);
        if (speedText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_5);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView heartRateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_6);
        if (heartRateText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_6);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView cadenceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_7);
        if (cadenceText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_7);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView stepsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_8);
        if (stepsText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_8);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView weightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_9);
        if (weightText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_9);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }

        @Nullable
        TextView targetText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_grid_binding_id_10);
        if (targetText == null) {
              String missingId = rootView.getResources().getResourceName(R.id.stats_grid_binding_id_10);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Arguments follow the constructor's parameter order exactly. Every text argument is a
        // TextView, so a swapped pair would compile and bind the wrong figure.
        return new StatsGridBinding(rootFrame, headerBinding, statsBinding, caloriesText, distanceText, durationText, paceText, speedText, heartRateText, cadenceText, stepsText, weightText, targetText );
    }
}

/*
 * Binds an already-inflated view tree whose root is a LinearLayout, finding a nested rating
 * summary and a ChallengesBarChart by id. bind casts the root, resolves the summary first and
 * delegates its inner lookups to RatingDetailBinding.bind, then finds the chart. The first id that
 * cannot be found ends binding with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.qualarel.zumba.widget.ChallengesBarChart;
import com.qualarel.zumba.R;

public final class ChallengesChartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RatingDetailBinding summaryBinding;

    @NonNull
    public final ChallengesBarChart chart;

    public ChallengesChartBinding(@NonNull LinearLayout root,
            @NonNull RatingDetailBinding summaryBinding,
            @NonNull ChallengesBarChart chart) {
        this.root = root;
        this.summaryBinding = summaryBinding;
        this.chart = chart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChallengesChartBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's top view is a LinearLayout; any other root type throws
        // ClassCastException before any child lookup.
        LinearLayout root = (LinearLayout) rootView;

        @Nullable
        View summaryBindingView = ViewBindings.findChildViewById(rootView, R.id.challenges_chart_summary);
        if (summaryBindingView == null) {
              // getResourceName turns the integer id into its package:type/name form so the
              // message shows which view is missing.
              String missingId = rootView.getResources().getResourceName(R.id.challenges_chart_summary);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        RatingDetailBinding summaryBinding = RatingDetailBinding.bind(summaryBindingView);

        @Nullable
        ChallengesBarChart chart = (ChallengesBarChart) ViewBindings.findChildViewById(rootView, R.id.challenges_bar_chart);
        if (chart == null) {
              String missingId = rootView.getResources().getResourceName(R.id.challenges_bar_chart);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChallengesChartBinding(root, summaryBinding, chart );
    }
}

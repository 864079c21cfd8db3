/*
 * Inflates or wraps the per-attempt stats row layout, a LinearLayout whose views show rank, date,
 * time, a star rating and points. bind finds five views as constructor arguments. The public
 * constructor stores them and then looks up one more, content, itself. A missing ID at either step
 * throws with its resource name.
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
import androidx.viewbinding.ViewBinding;
import com.qualarel.gameplay.widgets.StarsView;
import com.qualarel.zumba.R;

/** View binding for res/layout/item_stats.xml, written by hand (no build plugin generates it here). */
public final class ItemStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Shows the rank: bind fills it from attempt_rank.
     */
    @NonNull
    public final TextView one;

    /**
     * Filled from attempt_date.
     */
    @NonNull
    public final TextView two;

    /**
     * Filled from attempt_time.
     */
    @NonNull
    public final TextView three;

    /**
     * Filled from attempt_stars; it must be a StarsView or the argument cast throws.
     */
    @NonNull
    public final StarsView stars;

    /**
     * Filled from attempt_points.
     */
    @NonNull
    public final TextView mark;

    @NonNull
    public final FrameLayout content;

    /**
     * Even when called directly, rootView must contain a content view, because the constructor
     * searches for it.
     */
    public ItemStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView one, @NonNull TextView two, @NonNull TextView three, @NonNull StarsView stars, @NonNull TextView mark) {
        this.rootView = rootView;
        this.one = one;
        this.two = two;
        this.three = three;
        this.stars = stars;
        this.mark = mark;
        // This runs after bind's five lookups, so a row missing both attempt_rank and content
        // reports attempt_rank.
        this.content = find(rootView, R.id.content);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the later addView needs a non-null parent when
        // attaching.
        View root = inflater.inflate(R.layout.item_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatsBinding bind(@NonNull View rootView) {
        // Argument order fixes the field mapping: rank, date, time, stars, points go to one, two,
        // three, stars, mark.
        return new ItemStatsBinding((LinearLayout) rootView, find(rootView, R.id.attempt_rank), find(rootView, R.id.attempt_date), find(rootView, R.id.attempt_time), find(rootView, R.id.attempt_stars), find(rootView, R.id.attempt_points));
    }

    private static <T extends View> T find(View root, int id) {
        // T comes from the target parameter or field, where any class mismatch surfaces.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

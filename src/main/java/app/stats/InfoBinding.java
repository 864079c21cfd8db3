/*
 * Wraps one of several small two-child layouts in a single class, tagged by type: bindContent
 * gives 0, bindTexts 1, bindPlayers 2, bindRow 3 and bindIcon 5, and ResultBinding.bind builds
 * type 4 directly through the constructor. Each lookup-based bind finds two required children by
 * id, stores them as first and second, and keeps the root in top. getRoot casts top back to the
 * layout class its type implies. Accessors such as getSource cast first or second to a concrete
 * view class, so they only suit the type they name.
 */
package app.stats;

import app.util2.UiUtils;
import com.qualarel.zumba.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
    // Tells which layout this binding wraps.
    public final int type;

    @NonNull
    public final ViewGroup top;

    /**
     * first and second are typed View so every layout fits; the concrete class depends on type,
     * for example PlayerView for type 2 and TextView for both children in type 1.
     */
    @NonNull
    public final View first;

    @NonNull
    public final View second;

    /**
     * The type tag comes from the caller and nothing checks it against the class of rootView; a
     * mismatch surfaces later as a ClassCastException in getRoot.
     */
    public InfoBinding(@NonNull ViewGroup rootView, @NonNull View first,
            @NonNull View second, int type) {
        this.type = type;
        this.top = rootView;
        this.first = first;
        this.second = second;
    }

    /**
     * The rating-footer include (type 0): a FrameLayout with no child that a binding looks up, so
     * first and second are the root itself.
     */
    @NonNull
    public static InfoBinding bindContent(@NonNull View root) {
        return new InfoBinding((FrameLayout) root, root, root, 0);
    }

    /** Type 5 (bindIcon): the track row's source icon. */
    @NonNull
    public AppCompatImageView getSource() {
        // On a binding of another type this cast fails when first is not an image view, for
        // instance a type 2 binding whose first is a PlayerView.
        return (AppCompatImageView) first;
    }

    /** Type 5 (bindIcon): the track row's name text. */
    @NonNull
    public TextView getTrackName() {
        return (TextView) second;
    }

    @NonNull
    public static InfoBinding bindPlayers(@NonNull View root) {
        // A missing required view fails with the resource name of its id.
        int id;
        missingId:
        {
            id = R.id.player1;
            PlayerView player1 = UiUtils.findDescendantById(root, id);
            if (player1 == null) {
                break missingId;
            }

            id = R.id.player2;
            PlayerView player2 = UiUtils.findDescendantById(root, id);
            if (player2 == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a missing child is reported
            // by id before any ClassCastException from a non-LinearLayout root.
            return new InfoBinding((LinearLayout) root, player1, player2, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoBinding bindTexts(@NonNull View root) {
        // A missing required view fails with the resource name of its id.
        int id;
        missingId:
        {
            id = R.id.text_1;
            TextView text1 = UiUtils.findDescendantById(root, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView text2 = UiUtils.findDescendantById(root, id);
            if (text2 == null) {
                break missingId;
            }

            return new InfoBinding((LinearLayout) root, text1, text2, 1);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoBinding bindRow(@NonNull View root) {
        // A missing required view fails with the resource name of its id.
        int id;
        missingId:
        {
            id = R.id.performance_chart;
            View performanceChart = UiUtils.findDescendantById(root, id);
            if (performanceChart == null) {
                break missingId;
            }

            id = R.id.stars_stats;
            TextView starsStats = UiUtils.findDescendantById(root, id);
            if (starsStats == null) {
                break missingId;
            }

            // performance_chart is kept as a plain View, so only the TextView in second has a
            // concrete type here.
            return new InfoBinding((LinearLayout) root, performanceChart, starsStats, 3);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoBinding bindIcon(@NonNull View root) {
        // A missing required view fails with the resource name of its id.
        int id;
        missingId:
        {
            id = R.id.progress_icon;
            AppCompatImageView progressIcon = UiUtils.findDescendantById(root, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = UiUtils.findDescendantById(root, id);
            if (progressText == null) {
                break missingId;
            }

            return new InfoBinding((LinearLayout) root, progressIcon, progressText, 5);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Type 0 roots are FrameLayouts; every other type, including 4 and any unknown value, is
        // treated as a LinearLayout.
        switch (type) {
            case 0:
                return (FrameLayout) top;
            case 1:
                return (LinearLayout) top;
            case 2:
                return (LinearLayout) top;
            case 3:
                return (LinearLayout) top;
            case 4:
                return (LinearLayout) top;
            default:
                return (LinearLayout) top;
        }
    }

}

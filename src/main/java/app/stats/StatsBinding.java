package app.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot casts rootView according to type. Type 0 needs a FrameLayout and any other value a
 * LinearLayout, or it throws ClassCastException.
 */
public final class StatsBinding implements ViewBinding {
    // Tells which layout this binding wraps.
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View top;

    @NonNull
    public final View middle;

    @NonNull
    public final View bottom;

    /**
     * Held as Object because its type depends on the layout. Callers cast it.
     */
    @NonNull
    public final Object extra;

    public StatsBinding(ViewGroup rootView, View top, View middle, View bottom, Object extra, int type) {
        this.type = type;
        this.rootView = rootView;
        this.top = top;
        this.middle = middle;
        this.bottom = bottom;
        this.extra = extra;
    }

    /** Type 1 (a video row's badge row): the spicy badge. */
    @NonNull
    public View getItemVideoSpicy() {
        return top;
    }

    /** Type 1: the pre-release badge. */
    @NonNull
    public View getItemVideoPreRelease() {
        return middle;
    }

    /** Type 1: the exclusive badge. */
    @NonNull
    public View getItemVideoExclusive() {
        return bottom;
    }

    /** Type 1: the rating footer that ends the badge row (extra is its InfoBinding.bindContent). */
    @NonNull
    public badges.RatingFooterBinding getRatingFooter() {
        return badges.RatingFooterBinding.bind(((InfoBinding) extra).top);
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (type) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

}

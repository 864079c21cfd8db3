/*
 * Inflates or binds the activity_choreo_challenge_intro layout: a LinearLayout root with a circle
 * indicator, a ViewPager, a text view and a toolbar. Both inflate paths end in bind. bind fetches
 * each view through find and fails on the first absent one with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Taken from the id start.
     */
    @NonNull
    public final TextView textTitle;

    /**
     * Taken from the id introToolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    public IndicatorPagerBinding(@NonNull LinearLayout rootView,
            @NonNull CircleIndicator indicator, @NonNull ViewPager viewPager,
            @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates res/layout/activity_choreo_challenge_intro.xml. */
    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own view and not parent. parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_choreo_challenge_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right: the LinearLayout cast comes first, then
        // indicator, pager, start and introToolbar, so the first absent id in that order is the
        // one reported.
        return new IndicatorPagerBinding((LinearLayout) rootView,
                IndicatorPagerBinding.<CircleIndicator>find(rootView, R.id.indicator),
                IndicatorPagerBinding.<ViewPager>find(rootView, R.id.pager),
                IndicatorPagerBinding.<TextView>find(rootView, R.id.start),
                IndicatorPagerBinding.<Toolbar>find(rootView, R.id.introToolbar));
    }

    /**
     * Uses findViewById, which also tests root itself, unlike findChildViewById in the other
     * bindings. T is inferred from the call site, so a view of another class throws
     * ClassCastException there rather than here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

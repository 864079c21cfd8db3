package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root with a toolbar, a title, a ViewPager and a CircleIndicator. The
 * fields are set only by the constructor, and b() returns the linear layout.
 */
public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView textTitle;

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
}

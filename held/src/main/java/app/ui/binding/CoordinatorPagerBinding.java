package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for a CoordinatorLayout root holding a ViewPager. b() returns the coordinator layout
 * itself.
 */
public final class CoordinatorPagerBinding implements B4.a_2 {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    public CoordinatorPagerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}

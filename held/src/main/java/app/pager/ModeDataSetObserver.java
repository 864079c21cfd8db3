/*
 * Forwards adapter change and invalidation events to a target picked by mode. Mode 0 refreshes a
 * ViewPager, 1 a TabLayout, 2 re-notifies a Q0_2 wrapper after setting its flag, 3 rebuilds a
 * CircleIndicator's dots, and 4 updates or dismisses an x0_2 popup. Any mode other than 0 to 3 is
 * treated as a popup on change, while on invalidation only mode 4 dismisses it and other unlisted
 * modes fall back to the superclass.
 */
package app.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator;

import app.injection3.Q0_2;
import app.injection3.x0_2;

public final class ModeDataSetObserver extends DataSetObserver {
    
    public final int mode;

    public final Object target;

    public ModeDataSetObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onChanged() {
        switch (this.mode) {
            case 0: {
                ((ViewPager) target).f();
                return;
            }
            case 1: {
                ((TabLayout) target).h();
                return;
            }
            case 2: {
                Q0_2 wrapper = (Q0_2) target;
                // The flag is set before notifying so listeners already see a as true;
                // invalidation sets it false the same way.
                wrapper.a = true;
                wrapper.notifyDataSetChanged();
                return;
            }
            case 3: {
                super.onChanged();
                CircleIndicator circleIndicator = (CircleIndicator) target;
                ViewPager viewPager = circleIndicator.y;
                if (viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    int count = 0;
                    // No adapter counts as zero pages.
                    int indicatorCount = adapter != null ? adapter.getCount() : 0;
                    // Dots are rebuilt only when the page count differs from the current number of
                    // child views; e.g. 5 pages with 3 dots triggers a rebuild, 3 with 3 does not.
                    if (indicatorCount != circleIndicator.getChildCount()) {
                        // The old selection x is kept as the pager's current item only if it is
                        // below the new count; otherwise it is reset to -1.
                        if (circleIndicator.x < indicatorCount) {
                            circleIndicator.x = circleIndicator.y.getCurrentItem();
                        } else {
                            circleIndicator.x = -1;
                        }
                        PagerAdapter adapterFinal = circleIndicator.y.getAdapter();
                        // The adapter is read again here, and count supplies 0 when it is absent.
                        circleIndicator.a(adapterFinal != null ? adapterFinal.getCount() : count,
                            circleIndicator.y.getCurrentItem());
                    }
                }
                return;
            }
            default: {
                x0_2 popup = (x0_2) target;
                // The popup is refreshed only while it is showing; a hidden popup is left alone.
                if (popup.M.isShowing()) {
                    popup.f();
                }
                return;
            }
        }
    }

    @Override
    public void onInvalidated() {
        switch (mode) {
            case 0: {
                ((ViewPager) target).f();
                return;
            }
            case 1: {
                ((TabLayout) target).h();
                return;
            }
            case 2: {
                Q0_2 wrapper = (Q0_2) target;
                wrapper.a = false;
                wrapper.notifyDataSetInvalidated();
                return;
            }
            case 4: {
                ((x0_2) target).dismiss();
                return;
            }
            default: {
                super.onInvalidated();
                return;
            }
        }
    }
}

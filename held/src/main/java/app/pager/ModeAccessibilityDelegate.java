/*
 * Accessibility delegate whose mode decides what host is and how events, node info and actions are
 * adjusted for it. Mode 0 serves a ViewPager, 1 and 3 offer a dismiss action, 2 sets a date picker
 * description, 4 reports a toggle-group button's position, 5 mirrors a checkable image button, and
 * any other mode a navigation menu item. c fills events, d fills node info, and g performs
 * actions; g in mode 0 pages by one in the same two directions that d advertises.
 */
package app.pager;

import Ec.l;

import M1.w_2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ModeAccessibilityDelegate extends M1.b_2 {

    /**
     * host is cast to a different type in each mode, so the mode must match the object passed to
     * the constructor.
     */
    public final int mode;

    public final Object host;

    public ModeAccessibilityDelegate(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }


    @Override
    public void c(View host, AccessibilityEvent event) {
        // Modes other than 0 and 5 only get the superclass behavior for events.
        switch (mode) {
            case 0: {
                super.c(host, event);
                event.setClassName(ViewPager.class.getName());
                ViewPager pager = (ViewPager) this.host;
                PagerAdapter adapter = pager.e;
                // A pager counts as scrollable only with an adapter holding more than one page.
                event.setScrollable(adapter != null && adapter.getCount() > 1);
                // For event type 4096 the event reports the page count with the current item as
                // both from and to index; e.g. 3 pages on page 1 gives count 3, from 1, to 1.
                if (event.getEventType() == 4096 && pager.e != null) {
                    event.setItemCount(pager.e.getCount());
                    event.setFromIndex(pager.f);
                    event.setToIndex(pager.f);
                }
                return;
            }
            case 5: {
                super.c(host, event);
                event.setChecked(((CheckableImageButton) this.host).d);
                return;
            }
            default: {
                super.c(host, event);
                return;
            }
        }
    }

    @Override
    public final void d(View host, N1.f_2 info) {
        // Every mode first lets the platform delegate a fill the unwrapped node info, then adds to
        // it.
        View.AccessibilityDelegate superDelegate = a;
        Object host2 = this.host;
        switch (mode) {
            case 0: {
                superDelegate.onInitializeAccessibilityNodeInfo(host, info.a);
                info.j(ViewPager.class.getName());
                ViewPager pager = (ViewPager) host2;
                PagerAdapter adapter = pager.e;
                info.o(adapter != null && adapter.getCount() > 1);
                // Each scroll action is offered only in a direction the pager can still scroll, so
                // g never receives one it cannot carry out.
                if (pager.canScrollHorizontally(1)) {
                    info.a(4096);
                }
                if (pager.canScrollHorizontally(-1)) {
                    info.a(8192);
                }
                return;
            }
            case 1: {
                AccessibilityNodeInfo unwrapped = info.a;
                superDelegate.onInitializeAccessibilityNodeInfo(host, unwrapped);
                // Mode 1 always offers action 1048576 and marks the node dismissable; g answers
                // that action by calling b(3) on the host.
                info.a(1048576);
                unwrapped.setDismissable(true);
                return;
            }
            case 2: {
                superDelegate.onInitializeAccessibilityNodeInfo(host, info.a);
                j_2 picker = (j_2) host2;
                // A visibility of 0 is View.VISIBLE, so the description follows whether the
                // picker's x view is shown.
                String description = picker.x.getVisibility() == 0
                        ? picker.getString(2131886727)
                        : picker.getString(2131886725);
                info.n(description);
                return;
            }
            case 3: {
                AccessibilityNodeInfo unwrapped = info.a;
                superDelegate.onInitializeAccessibilityNodeInfo(host, unwrapped);
                // Mode 3 offers dismissal only while e is true; otherwise the node is marked not
                // dismissable, matching g, which cancels only when e is true.
                if (((lc.e_2) host2).e) {
                    info.a(1048576);
                    unwrapped.setDismissable(true);
                    return;
                }
                unwrapped.setDismissable(false);
                return;
            }
            case 4: {
                superDelegate.onInitializeAccessibilityNodeInfo(host, info.a);
                // Stays -1 when host is not a MaterialButton or is not found among the group's
                // children.
                int index = -1;
                // Reading the static field makes sure the group class is initialized
                int ignored = MaterialButtonToggleGroup.y;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) host2;
                if (host instanceof MaterialButton) {
                    int materialCount = 0;
                    // Counts only earlier children that are MaterialButtons and pass group.c; e.g.
                    // children [passing button, plain view, passing button, host] give index 2.
                    for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
                        if (group.getChildAt(childIndex) == host) {
                            index = materialCount;
                            break;
                        }
                        if (group.getChildAt(childIndex) instanceof MaterialButton && group.c(childIndex)) {
                            materialCount++;
                        }
                    }
                }
                // The computed index and the host's B go to w_2.c, and its result is set on the
                // node through l.
                info.l(w_2.c(((MaterialButton) host).B, 0, 1, index, 1));
                return;
            }
            case 5: {
                AccessibilityNodeInfo unwrapped = info.a;
                superDelegate.onInitializeAccessibilityNodeInfo(host, unwrapped);
                CheckableImageButton button = (CheckableImageButton) host2;
                // Checkable follows the button's e field and checked follows its d field.
                unwrapped.setCheckable(button.e);
                unwrapped.setChecked(button.d);
                return;
            }
            default: {
                AccessibilityNodeInfo unwrapped = info.a;
                superDelegate.onInitializeAccessibilityNodeInfo(host, unwrapped);
                // Any mode not listed above treats host as a NavigationMenuItemView and copies its
                // L flag into checkable.
                unwrapped.setCheckable(((NavigationMenuItemView) host2).L);
                return;
            }
        }
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        switch (mode) {
            case 0: {
                // The superclass gets the first chance; pager paging runs only when it reports the
                // action unhandled.
                boolean handled = super.g(host, action, args);
                if (handled) {
                    return true;
                }
                ViewPager pager = (ViewPager) this.host;
                if (action == 4096) {
                    if (pager.canScrollHorizontally(1)) {
                        // Moves exactly one page; e.g. current item 2 becomes 3 for 4096 and 1 for
                        // 8192.
                        pager.setCurrentItem(pager.f + 1);
                        return true;
                    }
                    return false;
                }
                if (action == 8192 && pager.canScrollHorizontally(-1)) {
                    pager.setCurrentItem(pager.f - 1);
                    return true;
                }
                return false;
            }
            case 1: {
                // Only action 1048576 is intercepted; every other action goes to the superclass.
                if (action == 1048576) {
                    ((l) this.host).b(3);
                    return true;
                }
                return super.g(host, action, args);
            }
            case 3: {
                if (action != 1048576) {
                    return super.g(host, action, args);
                }
                lc.e_2 dismissible = (lc.e_2) this.host;
                // When e is false the dismiss action is not consumed here and goes to the
                // superclass instead.
                if (dismissible.e) {
                    dismissible.cancel();
                    return true;
                }
                return super.g(host, action, args);
            }
            default: {
                return super.g(host, action, args);
            }
        }
    }
}

// Stand-in for the BottomBar library (com.roughike:bottom-bar), which no registry here serves.
// A row of tabs: each child view with an id is a tab, a tap on it selects it, and the listeners hear of
// each selection (and of a repeated selection of the same tab).
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;
    private int currentTabId = View.NO_ID;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getId() == View.NO_ID) return;
        child.setOnClickListener(tab -> selectTabWithId(tab.getId()));
        if (currentTabId == View.NO_ID) {
            currentTabId = child.getId();
            child.setSelected(true);
        }
    }

    /** The listener hears of the tab selected now, if any, then of each later selection. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentTabId != View.NO_ID) listener.onTabSelected(currentTabId);
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void selectTabWithId(int tabId) {
        if (tabId == currentTabId) {
            if (onTabReselectListener != null) onTabReselectListener.onTabReselected(tabId);
            return;
        }
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == tabId);
        }
        if (onTabSelectListener != null) onTabSelectListener.onTabSelected(tabId);
    }
}

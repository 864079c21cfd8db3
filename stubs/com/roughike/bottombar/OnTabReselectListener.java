// Stand-in for the BottomBar library (com.roughike:bottom-bar), which no registry here serves.
// Told when the selected tab is selected again.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReselected(int tabId);
}

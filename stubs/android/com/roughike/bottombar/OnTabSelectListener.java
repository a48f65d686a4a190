// Stand-in for com.roughike:bottom-bar (not served by Maven Central): see BottomBar.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}

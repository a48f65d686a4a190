// Stand-in for com.roughike:bottom-bar (not served by Maven Central): see BottomBar.
package com.roughike.bottombar;

public interface TabSelectionInterceptor {
    /** Returns true to keep the old tab selected. */
    boolean shouldInterceptTabSelection(int oldTabId, int newTabId);
}

/*
 * Show and hide contract for a loading indicator, implemented by WebViewFragment.
 */
package com.zenrotia.ui.payWay;

public interface ProgressView {
    void hideProgress();

    void showProgress();
}

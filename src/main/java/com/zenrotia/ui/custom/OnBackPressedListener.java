package com.zenrotia.ui.custom;

/**
 * Use if need to make override onBackPressed method inside Fragment
 */
public interface OnBackPressedListener {

    /**
     * Make override onBackPressed method inside Fragment
     */
    void onBackPressed();

}

package com.zenrotia.ui.settings.presenter;

/**
 * The root interface that every presenter should implement.
 */

public interface Presenter {
    /**
     * Called when the view stops. BasePresenter implements it by disposing pending requests.
     */
    void onStop();
}

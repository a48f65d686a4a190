package com.zenrotia.ui.store.presenter;

/**
 * The root interface that every presenter should implement.
 */

public interface Presenter {
    /**
     * Called when the view stops; same contract as the settings Presenter.
     */
    void onStop();
}

/*
 * Lifecycle contract for presenters, where the view calls onStop to end pending work.
 */
package com.zenrotia.ui.account.register.presenter;

public interface Presenter {
    void onStop();
}

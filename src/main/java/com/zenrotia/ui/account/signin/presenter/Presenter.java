/*
 * Declares a single onStop callback for presenters to implement.
 */
package com.zenrotia.ui.account.signin.presenter;

public interface Presenter {
    void onStop();
}

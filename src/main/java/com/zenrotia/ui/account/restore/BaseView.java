/*
 * View contract for showing an error as a string or an int message id, and for reporting that
 * there is no network.
 */
package com.zenrotia.ui.account.restore;

public interface BaseView {

    void showError(String message);

    void showError(int messageId);

    void noNetwork();

}

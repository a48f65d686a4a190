/*
 * Steps of account restoration that a host reacts to: a verification code or email being sent,
 * choosing among matched accounts, choosing a new password, a successful change, and a request for
 * the email choice dialog.
 */
package com.zenrotia.ui.account.restore;

import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel;

import java.util.ArrayList;

public interface OnUserActionListener {

    public void onSMSCodeVerificationSent(String phone);
    public void onEmailVerificationSent(String email);
    public void onChooseAccount(ArrayList<SmsTokenVerificationUserModel> accounts);
    public void onChoosePassword(int accType, String login, String password);
    public void onChangePasswordSuccess(String login, String token);
    public void onEmailChooseDialog();
}

/*
 * Callbacks a registration screen implements to receive results and errors for registration, email
 * checks and business-type loading, plus a hook for short toast messages.
 */
package com.zenrotia.ui.account.register.view;

import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel;

import java.util.ArrayList;

public interface ActivityCallback {
    void onErrorRegister(Throwable error);
    void onErrorEmail(Throwable error);
    void onRegister(SuccessRegisterModel register);
    void onCheckEmail(SuccessCheckEmailModel email);
    void onBusinessType(ArrayList<BusinessTypeModel> types);
    void onErrorBusinessType(Throwable error);

    void makeToast(String message);
}

/*
 * Declares three registration-screen requests: registering a company from a request body, and
 * checking an email or loading business types from query maps, each returning an RxJava Observable
 * of its reply type.
 */
package com.zenrotia.ui.account.register.model;

import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface Model {

    Observable<SuccessRegisterModel> registerCompany(@Body Object setPriceWithPLAN);

    Observable<SuccessCheckEmailModel> checkEmail(@QueryMap Map<String,Object> map);

    Observable<ResponseBusinessTypeModel> getBusinessType(@QueryMap Map<String,Object> map);

}

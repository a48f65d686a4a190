/*
 * Maps a throwable from a Retrofit call to an HttpRespAuthModel whose error flag is true on every
 * path. A first switch on the HTTP status builds the message text, parsing the JSON error body for
 * 400 and 403. The throwable is then reported to Crashlytics, and a second switch on the same code
 * chooses the returned text and, for 401 and 429, changes app-wide state. Any exception raised
 * along the way is reported and turned into the generic error title.
 */
package com.zenrotia.data.model.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.data.model.network.orders.SaveFormErrorsModel;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class NetworkErrorHandler {

    private static final String TAG = NetworkErrorHandler.class.getSimpleName();

    public HttpRespAuthModel errorHandler(Throwable e) {
        SaveFormErrorsModel form_errors = null;
        // -1 marks a failure that is not an HttpException; it survives into the second switch,
        // which then returns the exception's own message.
        int code = -1;
        try {
            String message = "";
            if (e instanceof HttpException) {
                code = ((HttpException) e).code();
                switch (code) {
                    case 400:
                    case 403:
                        // A missing response or error body throws NullPointerException here, and
                        // the outer catch turns it into the generic error title.
                        Response response = Objects.requireNonNull(((HttpException) e).response());
                        ResponseBody body = Objects.requireNonNull(response.errorBody());
                        String strResponse = body.string();
                        try {
                            // A body that does not parse as HttpRespError throws, and the catch
                            // below keeps the raw body text as the message.
                            HttpRespError httpRespError = new Gson().fromJson(strResponse, HttpRespError.class);
                            // Order of precedence for the text: a non-empty error wins over
                            // reason, and a non-empty errors list overrides both.
                            if (httpRespError.getError() != null && !httpRespError.getError().isEmpty()) {
                                strResponse = httpRespError.getError();
                            } else if (httpRespError.getReason() != null && !httpRespError.getReason().isEmpty()) {
                                strResponse = httpRespError.getReason();
                            }
                            if (httpRespError.getErrors() != null && !httpRespError.getErrors().isEmpty()) {
                                StringBuilder textErrors = new StringBuilder();
                                // Joins the list one item per line. For items a and b the builder
                                // holds a, newline, b, newline, and the substring below drops the
                                // trailing newline, leaving two lines with nothing after b.
                                for (String textErrorItem : httpRespError.getErrors()) {
                                    textErrors.append(textErrorItem).append("\n");
                                }
                                strResponse = textErrors.toString();
                                if (strResponse.length() != 0) {
                                    strResponse = strResponse.substring(0, strResponse.length() - 1);
                                }
                            }
                            message = strResponse;
                            form_errors = httpRespError.getForm_errors();
                        } catch (Exception ex) {
                            // fall back to the raw (or partly parsed) response text
                            message = strResponse;
                            Log.e(TAG, "errorHandler >>> " + ex.getMessage());
                        }
                        break;
                    // The text set for 404 and in the default case is not what gets returned,
                    // because the second switch replaces it with the exception's message or a
                    // fixed string.
                    case 404:
                        message = "Error 404; Not Found  bad Path";
                        break;
                    case 429:
                        // 429 leaves message as the empty string, which is non-null, so it still
                        // reaches the second switch; that switch sets the flag again and returns
                        // error429.
                        AppStatus.getInstance().setPresent429(true);
                        break;
                    default:
                        message = App.Companion.getAppContext().getString(R.string.something_wrong)+  " (" + code + ")";
                        break;
                }
            }else {
                message = App.Companion.getAppContext().getString(R.string.something_wrong);
            }

            if (message != null) {
                // A failure while reporting is only logged, so it cannot replace the model being
                // returned.
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception ex) {
                    Log.e(TAG, "logException >>> " + ex.getMessage());
                }
                switch (code) {
                    case -1:
                        return new HttpRespAuthModel(true, e.getMessage(), code);
                    case 400:
                    case 403:
                        // Only 400 and 403 return the parsed message and the form errors taken
                        // from the body.
                        return new HttpRespAuthModel(true, message, form_errors, code);
                    case 401:
                        try {
                            // The logout event is posted on the main looper after 2000 ms, so the
                            // bus post runs on the main thread, and the caller has already
                            // received the auth_failed_txt model returned below.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    App.Companion.getInstance().getBus().post("logout");
                                }
                            };
                            mainHandler.postDelayed(myRunnable, 2000);
                        } catch (Exception ex) {
                            Log.e(TAG, "case 401: >>> " + ex.getMessage());
                        }
                        return new HttpRespAuthModel(true, App.Companion.getAppContext().getString(R.string.auth_failed_txt), code);
                    case 429:
                        AppStatus.getInstance().setPresent429(true);
                        return new HttpRespAuthModel(true, App.Companion.getAppContext().getString(R.string.error429), code);
                    case 504:
                        return new HttpRespAuthModel(true, App.Companion.getAppContext().getString(R.string.gateway_timeout_txt), code);
                    default:
                        return new HttpRespAuthModel(true, e.getMessage(), code);
                }
            } else {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception ex) {
                    Log.e(TAG, "logException >>> " + ex.getMessage());
                }
                if (e.getMessage() != null) {
                    return new HttpRespAuthModel(true, e.getMessage());
                } else {
                    return new HttpRespAuthModel(true, App.Companion.getAppContext().getString(R.string.error_title));
                }
            }
        } catch (Exception ex) {
            try {
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Exception exception) {
                Log.e(TAG, "logException >>> " + exception.getMessage());
            }
             Log.e(TAG, "errorHandler >>> " + ex.getMessage());
            return new HttpRespAuthModel(true, App.Companion.getAppContext().getString(R.string.error_title));
        }
    }
}

/*
 * Runs the two-step email sign-in and a settings fetch, and reports each outcome to registered
 * SignInObserver listeners through the inner SignInObservable. Both steps first request a power
 * prefix. When the prefix brings non-empty pref and comp values, PowCalculator solves them, the
 * three values are added to the request map and the V5 endpoint is called; otherwise the plain
 * endpoint is called. The mIsWorking flag stops a second signIn or signInStepTwo from starting
 * while one is running, and the step methods clear it on success, on error and on exception.
 * Failures become ErrorSignIn values through handleError, or through the settings error branch.
 */
package com.zenrotia.ui.account.signin.presenter;

import android.database.Observable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn;
import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel;
import com.zenrotia.ui.payWay.models.PowerPrefixResponse;
import com.zenrotia.utils.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import retrofit2.HttpException;

import ua.midanor.b2b.feature_authorization_kmm.PowCalculator;

public class SignInModelV3 extends BasePresenter {

    private static final String TAG = "SignInModel";
    /**
     * Holds the registered observers; each notify call goes out to all of them in the order they
     * registered.
     */
    private final SignInObservable mObservable = new SignInObservable();
    /**
     * Set when a step starts and cleared when its result, error or setup exception is handled; the
     * reactive callbacks that write it run after observeOn(main thread).
     */
    private boolean mIsWorking;

    public SignInModelV3(ApiInterface apiService) {
        super(apiService);
    }


    /**
     * A call made while a sign-in is running is dropped and fires no event; otherwise observers
     * get onSignInStarted before the flag is set.
     */
    public void signIn(final String getEmail, final String getPassword) {
        if (mIsWorking)
            return;

        mObservable.notifySignInStarted();
        mIsWorking = true;

        signInStepOne(getEmail, getPassword);
    }

    /**
     * Fetches settings with an empty parameter map and forwards each emitted SettingsModel to
     * observers. It fires onSignInStarted but does not set mIsWorking, while its error path clears
     * the flag.
     */
    public void getSettings() {
        try {
            mObservable.notifySignInStarted();
            HashMap<String, Object> params = new HashMap<>();

            getDataRepository().getSettings(params).subscribe(new Observer<SettingsModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(SettingsModel model) {
                    mObservable.notifySettingsSucceeded(model);

                }

                @Override
                public void onError(Throwable e) {
                    // Maps the failure by HTTP status. A 400 reads the server's JSON error body;
                    // 404 and 401 build fixed messages that keep their code. Any other status
                    // appends the code, so 500 gives the something_wrong text followed by "
                    // (500)".
                    ErrorSignIn errorSignIn;
                    try {
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 400) {
                                errorSignIn = new Gson().fromJson(((HttpException) e)
                                        .response()
                                        .errorBody()
                                        .string(), ErrorSignIn.class);
                            } else if (((HttpException) e).code() == 404) {
                                errorSignIn = new ErrorSignIn("Error 404; Not Found", "bad Path",
                                        404);
                            } else if (((HttpException) e).code() == 401) {
                                try {
                                    // On a 401, a "logout" event is posted to the app bus on the
                                    // main looper after 2000 ms, while the failure itself is
                                    // reported at once below; if scheduling throws, the exception
                                    // is only logged.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            App.Companion.getInstance().getBus().post("logout");
                                        }
                                    }, 2000);
                                } catch (Exception ex) {
                                    Log.e(TAG, "case 401: >>> " + ex.getMessage());
                                }
                                // The text is auth_failed_txt followed by " (401)", and code stays
                                // 401 so observers can tell this case from other failures.
                                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.auth_failed_txt) + " (" + ((HttpException) e).code() + ")", "something wrong", 401);
                            } else {
                                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong) + " (" + ((HttpException) e).code() + ")", "something wrong");
                            }
                        } else {
                            // Any throwable that is not an HttpException gets the generic text,
                            // and code stays 0.
                            errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong), "something wrong");
                        }

                    } catch (Exception ex) {
                        // Reached only when building the error above throws, for example when the
                        // 400 body is missing or is not valid ErrorSignIn JSON. The original
                        // error's message then picks the text, and a message containing "Unable to
                        // resolve host" maps to its own string resource.
                        if (e != null && e.getMessage() != null)
                            if (e.getMessage().contains("Unable to resolve host"))
                                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.unable_to_resolve_host), "something wrong");
                            else
                                errorSignIn = new ErrorSignIn(e.getMessage(), "something wrong");
                        else
                            errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong), "something wrong");
                    }
                    // Observers hear of the failure before mIsWorking is cleared.
                    mObservable.notifySignInFailed(errorSignIn);
                    mIsWorking = false;
                }

                // Completion needs no action, because each onNext has already delivered its model.
                @Override
                public void onComplete() {
                }
            });

        } catch (Exception ex) {
            // This catch covers exceptions thrown while setting up the request; failures of the
            // request itself go to onError above and are not seen here.
            Log.e(TAG, "apiService.getSettings >>> " + ex.getMessage());

        }
    }

    private boolean isNetworkCodeMore400(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() >= 400;
    }

    /**
     * Turns a failed step into the ErrorSignIn that observers receive. 400 and 403 are parsed from
     * the JSON error body, and 404 gets a fixed message with code left at 0. 429 returns null,
     * which callers pass unchanged to onSignInFailed. Any other status appends its code, such as "
     * (502)" after the something_wrong text.
     */
    private ErrorSignIn handleError(Throwable e) {
        ErrorSignIn errorSignIn;
        try {
            if (e instanceof HttpException) {
                if (((HttpException) e).code() == 400 || ((HttpException) e).code() == 403) {
                    errorSignIn = new Gson()
                            .fromJson(((HttpException) e)
                                    .response()
                                    .errorBody()
                                    .string(), ErrorSignIn.class);
                } else if (((HttpException) e).code() == 404) {
                    errorSignIn = new ErrorSignIn("Error 404; Not Found", "bad Path");
                } else if (((HttpException) e).code() == 429) {
                    // For a 429, only the app-wide present429 flag on the AppStatus singleton is
                    // set, and no message is built.
                    AppStatus.getInstance().setPresent429(true);
                    errorSignIn = null;
                } else {
                    errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong) + " (" + ((HttpException) e).code() + ")", "something wrong");
                }

            } else {
                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong), "something wrong");
            }

        } catch (Exception ex) {
            // As in getSettings, this fallback runs only when the mapping above throws, for
            // example on an unreadable or invalid error body, and it takes the text from the
            // original error's message.
            if (e != null && e.getMessage() != null)
                if (e.getMessage().contains("Unable to resolve host"))
                    errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.unable_to_resolve_host), "something wrong");
                else
                    errorSignIn = new ErrorSignIn(e.getMessage(), "something wrong");
            else
                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong), "something wrong");
        }
        return errorSignIn;
    }

    /**
     * Sends the email, the password and a fixed client_name. This method has no busy check of its
     * own; signIn does the check and sets mIsWorking before calling it.
     */
    void signInStepOne(String getEmail, String getPassword) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("email", getEmail);
            params.put("password", getPassword);
            params.put("client_name", "android/cabinet_app");
            // A one-element array lets the lambdas below record that the prefix failure was
            // already reported, since a captured local must be effectively final; onSuccess reads
            // it so the failure is not reported a second time.
            final boolean[] prefixFailed = {false};


            // The chain moves to the main thread before onErrorReturn, so the notifications and
            // flag writes in the lambdas, and the PowCalculator work in flatMap, all run on the
            // main thread.
            getDataRepository()
                    .getPowerPrefix()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn((error) -> {
                        PowerPrefixResponse response = new PowerPrefixResponse();
                        // When NetworkUtil.isNetworkCodeMore400 is false for the error, the
                        // failure is reported here and a response with success false goes on,
                        // which flatMap turns into a failed SignInRes. Otherwise the error is
                        // dropped, and a new response marked successful continues to flatMap.
                        if (!NetworkUtil.isNetworkCodeMore400(error)) {
                            mIsWorking = false;
                            prefixFailed[0] = true;
                            mObservable.notifySignInFailed(handleError(error));
                            response.setSuccess(false);
                            return response;
                        }
                        response.setSuccess(true);
                        return response;
                    })
                    .flatMap((response) -> {
                        if (response.getSuccess()) {
                            // Only when comp and pref are both non-null and non-empty does the
                            // PowCalculator path run; if either is missing, the plain step-one
                            // endpoint gets the unchanged map.
                            if (response.getResult().getComp() != null && !response.getResult().getComp().isEmpty() &&
                                    response.getResult().getPref() != null && !response.getResult().getPref().isEmpty()) {
                                // The solution is computed synchronously from pref and comp on the
                                // current thread, which is the main thread here.
                                String solution = PowCalculator.INSTANCE.getPowSolution(
                                        response.getResult().getPref(),
                                        response.getResult().getComp()
                                );
                                PowerAllPrefixModel power = new PowerAllPrefixModel(
                                        response.getResult().getPref(),
                                        response.getResult().getComp(),
                                        solution
                                );
                                // The entries from PowerAllPrefixModel.toMap are merged into the
                                // same map, so the V5 request carries the credentials plus these
                                // values; putAll overwrites any key that clashes.
                                params.putAll(power.toMap());
                                return getDataRepository().signInStepOneV5(params);
                            } else {
                                return getDataRepository().signInStepOne(params);
                            }
                        } else {
                            // success false becomes an unsuccessful SignInRes, so onSuccess
                            // reports it as a failure carrying the response message, unless the
                            // prefix error was already reported.
                            return Single.just(new SignInRes(false, response.getMessage()));
                        }
                    })
                    .subscribe(new SingleObserver<SignInRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(SignInRes model) {
                            // The flag is cleared before observers are notified, so an observer
                            // can start a new sign-in from inside its callback.
                            mIsWorking = false;
                            if (model.isSuccess()) {
                                mObservable.notifyStepOneSucceeded(model);
                            } else if (!prefixFailed[0]) {
                                mObservable.notifySignInFailed(new ErrorSignIn(model.getReason(), model.getReason()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors from the sign-in request, or thrown inside flatMap, arrive
                            // here; errors from getPowerPrefix itself never do, because
                            // onErrorReturn replaces them.
                            mIsWorking = false;
                            mObservable.notifySignInFailed(handleError(e));
                        }
                    });
        } catch (Exception ex) {
            // Only an exception thrown during setup lands here, such as one from getDataRepository
            // or subscribe; the flag is reset and a generic failure is reported, with the same
            // string in both fields.
            Log.e(TAG, "signInStepOne >>> " + ex.getMessage());
            mIsWorking = false;
            mObservable.notifySignInFailed(new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong),
                    App.Companion.getAppContext().getString(R.string.something_wrong)));
        }

    }

    /**
     * Works like step one but adds an optional sms_token and has its own busy guard and started
     * event; on success it calls onStepTwoSucceeded instead of onStepOneSucceeded.
     */
    public void signInStepTwo(String loginEmail, String Password, String smsToken) {
        if (mIsWorking)
            return;
        mObservable.notifySignInStarted();
        mIsWorking = true;

        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("email", loginEmail);
            params.put("password", Password);
            params.put("client_name", "android/cabinet_app");
            // An empty smsToken is left out of the map; a null one throws at isEmpty and ends in
            // the catch below with a generic failure.
            if (!smsToken.isEmpty())
                params.put("sms_token", smsToken);
            final boolean[] prefixFailed = {false};

            getDataRepository()
                    .getPowerPrefix()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn((error) -> {
                        PowerPrefixResponse response = new PowerPrefixResponse();
                        // As in step one, a failure for which NetworkUtil.isNetworkCodeMore400 is
                        // false is reported here and marked in prefixFailed.
                        if (!NetworkUtil.isNetworkCodeMore400(error)) {
                            mIsWorking = false;
                            prefixFailed[0] = true;
                            mObservable.notifySignInFailed(handleError(error));
                            response.setSuccess(false);
                            return response;
                        }
                        response.setSuccess(true);
                        return response;
                    })
                    .flatMap((response) -> {
                        if (response.getSuccess()) {
                            if (response.getResult().getComp() != null && !response.getResult().getComp().isEmpty() &&
                                    response.getResult().getPref() != null && !response.getResult().getPref().isEmpty()) {
                                String solution = PowCalculator.INSTANCE.getPowSolution(
                                        response.getResult().getPref(),
                                        response.getResult().getComp()
                                );
                                PowerAllPrefixModel power = new PowerAllPrefixModel(
                                        response.getResult().getPref(),
                                        response.getResult().getComp(),
                                        solution
                                );
                                params.putAll(power.toMap());
                                // With a prefix solution the V5 step-two endpoint is used, and the
                                // map still holds sms_token when one was given.
                                return getDataRepository().signInStepTwoV5(params);
                            } else {
                                return getDataRepository().signInStepTwo(params);
                            }
                        } else {
                            // A failed prefix response becomes an unsuccessful SignInRes that
                            // carries its message and is handled by onSuccess below.
                            return Single.just(new SignInRes(false, response.getMessage()));
                        }
                    })
                    .subscribe(new SingleObserver<SignInRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(SignInRes model) {
                            mIsWorking = false;
                            if (model.isSuccess()) {
                                mObservable.notifyStepTwoSucceeded(model);
                            } else if (!prefixFailed[0]) {
                                mObservable.notifySignInFailed(new ErrorSignIn(model.getReason(), model.getReason()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIsWorking = false;
                            mObservable.notifySignInFailed(handleError(e));
                        }
                    });

        } catch (Exception ex) {
            Log.e(TAG, "signInStepTwo >>> " + ex.getMessage());
            mIsWorking = false;
            mObservable.notifySignInFailed(new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong),
                    App.Companion.getAppContext().getString(R.string.something_wrong)));
        }
    }

    /**
     * Only clears the busy flag and does not dispose the running request, so a new signIn can
     * start while an earlier result may still arrive.
     */
    public void stopSignIn() {
        if (mIsWorking) {
            mIsWorking = false;
        }
    }

    /**
     * Adds the observer and, if a sign-in is running, replays onSignInStarted to it. Android's
     * Observable throws an exception for a null observer or one that is already registered.
     */
    public void registerObserver(final SignInObserver signInObserver) {
        mObservable.registerObserver(signInObserver);
        if (mIsWorking) {
            signInObserver.onSignInStarted();
        }
    }

    /**
     * onSignInStarted can come from a notify call or from the replay in registerObserver;
     * onSignInFailed can receive null when handleError maps a 429.
     */
    public interface SignInObserver {
        void onSignInStarted();

        void onStepOneSucceeded(SignInRes result);

        void onStepTwoSucceeded(SignInRes result);

        void onSettings(SettingsModel result);

        void onSignInFailed(ErrorSignIn result);
    }

    /**
     * Notifies the mObservers list inherited from Android's Observable. The three success
     * notifiers skip the call entirely when given null, while notifySignInFailed passes on even a
     * null error.
     */
    private class SignInObservable extends Observable<SignInObserver> {

        public void notifySignInStarted() {
            for (final SignInObserver observer : mObservers) {
                observer.onSignInStarted();
            }
        }

        public void notifyStepOneSucceeded(final SignInRes signInRes) {
            for (final SignInObserver observer : mObservers) {
                if (signInRes != null) {
                    observer.onStepOneSucceeded(signInRes);
                }
            }
        }

        public void notifyStepTwoSucceeded(final SignInRes signInRes) {
            for (final SignInObserver observer : mObservers) {
                if (signInRes != null) {
                    observer.onStepTwoSucceeded(signInRes);
                }
            }
        }

        public void notifySettingsSucceeded(final SettingsModel model) {
            for (final SignInObserver observer : mObservers) {
                if (model != null) {
                    observer.onSettings(model);
                }
            }
        }

        public void notifySignInFailed(final ErrorSignIn error) {
            for (final SignInObserver observer : mObservers) {
                observer.onSignInFailed(error);
            }
        }
    }

    /**
     * Removes a listener added by registerObserver; Android's Observable throws an exception if it
     * was never registered.
     */
    public void unregisterObserver(final SignInObserver signInObserver) {
        mObservable.unregisterObserver(signInObserver);
    }

}

/*
 * Drives a settings screen. It loads the settings model, keeps it across instance-state saves as
 * JSON, and sends toggle requests for messages, chat, orders and notifications through the
 * inherited dataRepository. Each request shows progress on the view and registers its disposable
 * with the base class. On a result or an error, each toggle request hides progress, reports
 * success or an error message, and clears isClicked. clickToEnableChat either enables chat
 * directly or first enables messages, in which case setMessageToggle chains into setChatToggle.
 */
package com.zenrotia.ui.store.presenter;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.data.enums.RequestTypeEnum;
import com.zenrotia.data.model.network.HttpRespAuthModel;
import com.zenrotia.data.model.network.NetworkErrorHandler;
import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn;
import com.zenrotia.ui.settings.model.ModelImpl;
import com.zenrotia.ui.settings.model.dto.ToggleGetModel;
import com.zenrotia.ui.settings.model.dto.ToggleSetModel;
import com.zenrotia.ui.store.view.fragments.SettingsView;
import com.zenrotia.utils.helpers.PackageHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

public class SettingsPresenter extends BasePresenter {
    private static final String TAG = "SettingsPresenter";
    /**
     * Bundle key under which onSaveInstanceState stores the settings model as a JSON string and
     * onCreate reads it back.
     */
    private static final String BUNDLE_SETTINGS_KEY = "BUNDLE_SETTINGS_KEY";

    private final SettingsView view;
    /**
     * Last settings returned by getSettings or restored in onCreate. It stays null until one of
     * those succeeds, and while it is null nothing is written to the Bundle.
     */
    private SettingsModel settingsModel;
    /**
     * Set by clickToEnableChat so repeated taps are ignored while a request runs. Every toggle
     * callback, on success or error, resets it to false.
     */
    private boolean isClicked;

    public SettingsPresenter(SettingsView view) {
        this.view = view;
    }

    /**
     * Restores the model saved by onSaveInstanceState. On malformed JSON the stack trace is
     * printed and the field keeps its previous value.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                settingsModel = new Gson().fromJson(savedInstanceState.getString(BUNDLE_SETTINGS_KEY), SettingsModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Pushes a restored model to the view at once, so the screen can be filled without waiting
        // for getSettings.
        if (settingsModel != null) {
            view.onSettings(settingsModel);
        }
    }

    /**
     * The model is stored as a JSON string made by Gson, matching the parse in onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (settingsModel != null) {
            outState.putString(BUNDLE_SETTINGS_KEY, new Gson().toJson(settingsModel));
        }
    }

    public void setMessageToggle(Map<String, Object> options, RequestTypeEnum requestTypeEnum, boolean isFromChat) {
        view.showProgress();
        dataRepository.setMessageToggle(options).subscribe(new Observer<ToggleGetModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable lets onStop in BasePresenter dispose this request, so
                // its callbacks stop reaching the view.
                addSubscription(disposable);
            }

            @Override
            public void onNext(ToggleGetModel toggleGetModel) {
                // Only a status of "ok" or "success" counts as success. Any other status just
                // hides progress and clears isClicked without telling the view.
                if (toggleGetModel.getStatus().equals("ok") || toggleGetModel.getStatus().equals("success")) {
                    // When called from clickToEnableChat, this records messages as enabled in the
                    // shared AppStatus model and then sends a chat "on" request, so messages are
                    // turned on before chat.
                    if (isFromChat) {
                        AppStatus.getInstance().getSettingsModel().setMessages_enabled(true);
                        ToggleSetModel toggleSetModel = new ToggleSetModel("on");
                        setChatToggle(toggleSetModel.toMap(), RequestTypeEnum.ChatToggleSet);
                    }

                    view.onSwitchToggle(requestTypeEnum);
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onError(Throwable e) {
                // HTTP failures are turned into a message by NetworkErrorHandler. Any other
                // throwable shows its own message.
                if (e instanceof HttpException) { /* Http errors */
                    HttpRespAuthModel exception = new NetworkErrorHandler().errorHandler(e);
                    view.showError(exception.getMessage());
                } else { /* Other errors */
                    view.showError(e.getMessage());
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the chat toggle options. On an "ok" or "success" status it reports success and tells
     * the view which switch to flip through requestTypeEnum.
     */
    public void setChatToggle(Map<String, Object> options, RequestTypeEnum requestTypeEnum) {
        view.showProgress();
        dataRepository.setChatToggle(options).subscribe(new Observer<ToggleGetModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ToggleGetModel toggleGetModel) {
                if (toggleGetModel.getStatus().equals("ok") || toggleGetModel.getStatus().equals("success")) {
                    // PackageHelper.setLang is called on the application context before the
                    // success string is read. The success text is delivered through showError.
                    PackageHelper packageHelper = new PackageHelper();
                    packageHelper.setLang(App.getInstance().getApplicationContext());
                    view.showError(App.Companion.getAppContext().getString(R.string.success));
                    view.onSwitchToggle(requestTypeEnum);
                }
                isClicked = false;
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) { /* Http errors */
                    HttpRespAuthModel exception = new NetworkErrorHandler().errorHandler(e);
                    view.showError(exception.getMessage());
                } else { /* Other errors */
                    view.showError(e.getMessage());
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Progress is shown on every call, but a request only starts while no earlier click is
     * pending.
     */
    public void clickToEnableChat() {
        view.showProgress();
        if (!isClicked) {
            isClicked = true;
            ToggleSetModel toggleSetModel;
            // If the shared settings say messages are off, messages are enabled first and
            // setMessageToggle chains the chat request. If the settings are null or messages are
            // already on, chat is enabled directly.
            if (AppStatus.getInstance().getSettingsModel() != null && !AppStatus.getInstance().getSettingsModel().isMessages_enabled()) {
                toggleSetModel = new ToggleSetModel("on");
                setMessageToggle(toggleSetModel.toMap(), RequestTypeEnum.MessageToggleSet, true);
            } else {
                toggleSetModel = new ToggleSetModel("on");
                setChatToggle(toggleSetModel.toMap(), RequestTypeEnum.ChatToggleSet);
            }
        }
    }

    /**
     * Fetches settings with empty options. onNext caches the result for onSaveInstanceState and
     * hands it to the view.
     */
    public void getSettings() {
        try {
            view.showProgress();
            // Replaces the inherited repository with a fresh settings ModelImpl before the
            // request. Methods called later on this presenter use the new instance too.
            dataRepository = new ModelImpl();
            HashMap<String, Object> options = new HashMap<>();

            dataRepository.getSettings(options).subscribe(new Observer<SettingsModel>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addSubscription(disposable);
                }

                @Override
                public void onNext(SettingsModel settingsModel) {
                    SettingsPresenter.this.settingsModel = settingsModel;
                    view.onSettings(settingsModel);
                    view.hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    ErrorSignIn errorSignIn;
                    try {
                        if (e instanceof HttpException) {
                            // A 400 carries a JSON error body that is parsed into ErrorSignIn. An
                            // empty body makes Gson return null, so a generic text tagged " (400)"
                            // is used instead.
                            if (((HttpException) e).code() == 400) {
                                errorSignIn = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ErrorSignIn.class);
                                if (errorSignIn == null) {
                                    errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong) + " (400)", "something wrong");
                                }
                            } else if (((HttpException) e).code() == 404) {
                                // A 404 gets a fixed, non-localized message instead of a parsed
                                // body.
                                errorSignIn = new ErrorSignIn("Error 404; Not Found", "bad Path");
                            } else {
                                // Any other HTTP code is appended to the generic text; for
                                // example, 500 gives the something_wrong string followed by "
                                // (500)".
                                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong) + " (" + ((HttpException) e).code() + ")", "something wrong");
                            }
                        } else {
                            // Non-HTTP errors, including network failures, get the generic text
                            // here and do not reach the catch below.
                            errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong), "something wrong");
                        }
                    } catch (Exception error) {
                        if (e != null && e.getMessage() != null) {
                            if (e.getMessage().contains("Unable to resolve host")) {
                                errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.unable_to_resolve_host), "something wrong");
                            } else {
                                errorSignIn = new ErrorSignIn(e.getMessage(), "something wrong");
                            }
                        } else {
                            errorSignIn = new ErrorSignIn(App.Companion.getAppContext().getString(R.string.something_wrong), "something wrong");
                        }
                    }

                    // Only the explanation of the chosen ErrorSignIn is shown; progress was
                    // already hidden at the start of onError.
                    view.showError(errorSignIn.getExplanation());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building the request or subscribing.
            // These are only logged, and the view is not told.
            Log.e(TAG, "apiService.login >>> " + e.getMessage());
        }
    }

    /**
     * Takes a ToggleSetModel rather than a map and converts it with toMap. Result and error
     * handling match setChatToggle.
     */
    public void setOrderToggle(ToggleSetModel toggleSetModel, RequestTypeEnum requestTypeEnum) {
        view.showProgress();
        dataRepository.setOrderToggle(toggleSetModel.toMap()).subscribe(new Observer<ToggleGetModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ToggleGetModel toggleGetModel) {
                if (toggleGetModel.getStatus().equals("ok") || toggleGetModel.getStatus().equals("success")) {
                    PackageHelper packageHelper = new PackageHelper();
                    packageHelper.setLang(App.getInstance().getApplicationContext());
                    view.showError(App.Companion.getAppContext().getString(R.string.success));
                    view.onSwitchToggle(requestTypeEnum);
                }
                isClicked = false;
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) { /* Http errors */
                    HttpRespAuthModel exception = new NetworkErrorHandler().errorHandler(e);
                    view.showError(exception.getMessage());
                } else { /* Other errors */
                    view.showError(e.getMessage());
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setOrderNotifyToggle(HashMap<String, Object> options, RequestTypeEnum requestTypeEnum) {
        view.showProgress();
        dataRepository.setOrderNotifyToggle(options).subscribe(new Observer<ToggleGetModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ToggleGetModel model) {
                // Unlike the message and chat toggles, success here is any status other than
                // "error". So "ok", "success" or an unknown value all report success and flip the
                // switch.
                if (!model.getStatus().equals("error")) {
                    PackageHelper packageHelper = new PackageHelper();
                    packageHelper.setLang(App.getInstance().getApplicationContext());
                    view.showError(App.Companion.getAppContext().getString(R.string.success));
                    view.onSwitchToggle(requestTypeEnum);
                }
                isClicked = false;
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) { /* Http errors */
                    HttpRespAuthModel exception = new NetworkErrorHandler().errorHandler(e);
                    view.showError(exception.getMessage());
                } else { /* Other errors */
                    view.showError(e.getMessage());
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as setOrderNotifyToggle, but through dataRepository.setMessageNotifyToggle. Any
     * status except "error" reports success and flips the switch named by requestTypeEnum.
     */
    public void setMessageNotifyToggle(HashMap<String, Object> options, RequestTypeEnum requestTypeEnum) {
        view.showProgress();
        dataRepository.setMessageNotifyToggle(options).subscribe(new Observer<ToggleGetModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ToggleGetModel model) {
                // An "error" status skips the success message, but progress is still hidden and
                // isClicked cleared below.
                if (!model.getStatus().equals("error")) {
                    PackageHelper packageHelper = new PackageHelper();
                    packageHelper.setLang(App.getInstance().getApplicationContext());
                    view.showError(App.Companion.getAppContext().getString(R.string.success));
                    view.onSwitchToggle(requestTypeEnum);
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) { /* Http errors */
                    HttpRespAuthModel exception = new NetworkErrorHandler().errorHandler(e);
                    view.showError(exception.getMessage());
                } else { /* Other errors */
                    view.showError(e.getMessage());
                }
                view.hideProgress();
                isClicked = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

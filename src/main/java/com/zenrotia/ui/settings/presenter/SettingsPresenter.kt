/*
 * Loads the user's settings, keeps them across a saved-instance Bundle, and sends toggle changes
 * for messages, chat, orders and notifications to the repository. Every request is added to
 * compositeSubscription, run through applySchedulers, and shows progress on the view. On a success
 * status, each toggle call passes the caller's RequestTypeEnum to view.onSwitchToggle. Toggle
 * failures go to handleDefaultError, while getSettings failures go to handleSettingsErrorResponse.
 * onCreate should receive the Bundle that onSaveInstanceState filled, so the cached model is shown
 * again without a new request.
 */
package com.zenrotia.ui.settings.presenter

import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.RequestTypeEnum
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn
import com.zenrotia.ui.settings.SettingsView
import com.zenrotia.ui.settings.model.dto.ToggleSetModel
import com.zenrotia.utils.extensions.applySchedulers
import com.zenrotia.utils.helpers.PackageHelper

import retrofit2.HttpException

class SettingsPresenter(
    private val view: SettingsView,
    apiService: ApiInterface
) : BaseSettingsPresenter(apiService) {

    /**
     * Holds the last result of getSettings or the model restored in onCreate. While it is null,
     * onSaveInstanceState writes nothing.
     */
    private var settingsModel: SettingsModel? = null
    /**
     * Cleared after toggle responses and in handleDefaultError.
     */
    private var isClicked: Boolean = false

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            try {
                // A missing key makes getString return null, and Gson returns null for a null
                // string, so settingsModel stays null. Malformed JSON throws JsonSyntaxException,
                // which is printed and also leaves it null.
                settingsModel = Gson().fromJson(
                    savedInstanceState.getString(BUNDLE_SETTINGS_KEY),
                    SettingsModel::class.java
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }

        // Only a restored model reaches the view here; fresh data arrives through getSettings.
        settingsModel?.let(view::onSettings)
    }

    fun onSaveInstanceState(outState: Bundle) {
        settingsModel?.let { outState.putString(BUNDLE_SETTINGS_KEY, Gson().toJson(it)) }
    }

    fun setMessageToggle(obj: HashMap<String, Any>, messageToggleSet: RequestTypeEnum?, isFromChat: Boolean) {
        compositeSubscription.add(
            repository.setMessageToggle(obj)
                .applySchedulers()
                .doOnSubscribe { view.showProgress() }
                .subscribe({ response ->
                    when {
                        // Either "ok" or "success" counts as success. Any other status skips the
                        // switch, but progress is still hidden and isClicked cleared below.
                        response.status == "ok" || response.status =="success" -> {
                            // From chat, the global AppStatus settings are marked as messages
                            // enabled, and a chat "on" request is chained. That request shows its
                            // own progress and success text.
                            if (isFromChat) {
                                AppStatus.getInstance().settingsModel.isMessages_enabled = true
                                setChatToggle(ToggleSetModel("on").toMap(), RequestTypeEnum.ChatToggleSet)
                            }
                            // The caller must pass a non-null type whenever the status can
                            // succeed.
                            view.onSwitchToggle(messageToggleSet!!)
                        }
                    }
                    view.hideProgress()
                    isClicked = false
                }, this::handleDefaultError)
        )
    }

    fun setChatToggle(obj: HashMap<String, Any>, chatToggleSet: RequestTypeEnum?) {
        compositeSubscription.add(
            repository.setChatToggle(obj)
                .applySchedulers()
                .doOnSubscribe { view.showProgress() }
                .subscribe({ response ->
                    when {
                        response.status == "ok" || response.status == "success"-> {
                            PackageHelper().setLang(App.instance.applicationContext)
                            view.showError(App.appContext.getString(R.string.success))
                            view.onSwitchToggle(chatToggleSet!!)

                            // Here isClicked is cleared only on a success status; other statuses
                            // leave it set.
                            isClicked = false
                        }
                    }
                    view.hideProgress()
                }, this::handleDefaultError)
        )
    }

    fun setOrderToggle(toggleSetModel: ToggleSetModel, type: RequestTypeEnum?) {
        // Progress is shown at once on the calling thread rather than in doOnSubscribe.
        view.showProgress()
        compositeSubscription.add(
            repository.setOrderToggle(toggleSetModel.toMap())
                .applySchedulers()
                .subscribe({ response ->
                    if (response.status == "ok" || response.status == "success" ) {
                        PackageHelper().setLang(App.instance.applicationContext)
                        view.showError(App.appContext.getString(R.string.success))

                        view.onSwitchToggle(type!!)
                    }
                    isClicked = false
                    view.hideProgress()
                }, this::handleDefaultError)
        )
    }

    fun setOrderNotifyToggle(toggleSetModel: HashMap<String, Any>, type: RequestTypeEnum?) {
        view.showProgress()
        compositeSubscription.add(
            repository.setOrderNotifyToggle(toggleSetModel)
                .applySchedulers()
                .subscribe({ response ->
                    isClicked = false
                    view.hideProgress()
                    // Any status other than exactly "error" is treated as success, including an
                    // unexpected value, so the toggle switches.
                    if (response.status != "error") {
                        PackageHelper().setLang(App.instance.applicationContext)
                        view.showError(App.appContext.getString(R.string.success))
                        view.onSwitchToggle(type!!)
                    }
                }, this::handleDefaultError)
        )
    }

    fun setMessageNotifyToggle(toggleSetModel: HashMap<String, Any>, type: RequestTypeEnum?) {
        compositeSubscription.add(
            repository.setMessageNotifyToggle(toggleSetModel)
                .applySchedulers()
                .doOnSubscribe { view.showProgress() }
                .subscribe({ response ->
                    view.hideProgress()
                    // Unlike setMessageToggle, this clears isClicked before checking the status,
                    // so it is cleared on every response.
                    isClicked = false
                    if (response.status != "error") {
                        PackageHelper().setLang(App.instance.applicationContext)
                        view.showError(App.appContext.getString(R.string.success))
                        view.onSwitchToggle(type!!)
                    }
                }, this::handleDefaultError)
        )
    }

    fun getSettings() {
        // The request is sent with an empty parameter map.
        val obj: MutableMap<String, Any> = HashMap()
        compositeSubscription.add(
            repository.getSettings(obj)
                .applySchedulers()
                .doOnSubscribe { view.showProgress() }
                .subscribe({ response ->
                    view.hideProgress()
                    // The response overwrites any model restored from the Bundle, so it is what
                    // the next onSaveInstanceState writes.
                    settingsModel = response
                    response?.let(view::onSettings)
                }, this::handleSettingsErrorResponse)
        )
    }

    /**
     * Turns a getSettings failure into an ErrorSignIn and shows its explanation. For example, an
     * HttpException with code 500 yields the something_wrong text followed by " (500)".
     */
    private fun handleSettingsErrorResponse(error: Throwable) {
        var resultError: ErrorSignIn? = null
        view.hideProgress()
        try {
            when (error) {
                is HttpException -> {
                    val code = error.code()
                    // For a 400, the server's error body is parsed as an ErrorSignIn. A null
                    // response or body makes the !! throw into the catch below.
                    if (code == 400) {
                        // A null parse result throws here and falls through to the catch below
                        val parsed: ErrorSignIn = Gson().fromJson(
                            error.response()!!.errorBody()!!.string(),
                            ErrorSignIn::class.java
                        )
                        resultError = parsed
                    } else if (code == 404) {
                        // A 404 gets a fixed English explanation instead of a localized string.
                        resultError = ErrorSignIn(
                            "Error 404; Not Found",
                            "bad Path"
                        )
                    } else resultError = ErrorSignIn(
                        App.appContext.getString(R.string.something_wrong) +
                            " (" + error.code() + ")",
                        "something wrong"
                    )
                }
                else -> {
                    resultError = ErrorSignIn(
                        App.appContext.getString(R.string.something_wrong),
                        "something wrong"
                    )
                }
            }


        } catch (e: Exception) {
            // Reached when building the error above throws, mainly while parsing a 400 body. The
            // original error's message decides the text: one containing "Unable to resolve host"
            // maps to the localized string, any other is shown raw, and a null message falls back
            // to something_wrong.
            error.message?.let {
                resultError = when {
                    it.contains("Unable to resolve host") ->
                        ErrorSignIn(
                            App.appContext.getString(R.string.unable_to_resolve_host),
                            "something wrong"
                        )
                    else -> ErrorSignIn(it, "something wrong")
                }
            } ?: run { resultError = ErrorSignIn(
                App.appContext.getString(R.string.something_wrong),
                "something wrong"
            ) }
        }


        // Every branch and the catch assign resultError, so the !! holds here.
        view.showError(resultError!!.explanation)
    }

    /**
     * HttpException errors are turned into text by NetworkErrorHandler. Other errors are shown
     * only when their message is non-null; otherwise only the progress is hidden.
     */
    private fun handleDefaultError(error: Throwable) {
        view.hideProgress()
        isClicked = false
        when(error) {
            is HttpException ->
                view.showError(NetworkErrorHandler().errorHandler(error).message)
            else -> error.message?.let(view::showError)
        }
    }

    companion object {
        private val TAG = SettingsPresenter::class.java.name

        /**
         * onSaveInstanceState and onCreate both use this key, so the saved model can be found
         * again.
         */
        private const val BUNDLE_SETTINGS_KEY = "BUNDLE_SETTINGS_KEY"
    }
}

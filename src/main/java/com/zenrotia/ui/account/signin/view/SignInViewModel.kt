/*
 * Drives a two-step sign-in and a settings load, and exposes their results to the UI as flows.
 * Each sign-in step first asks the API for a proof-of-work prefix. It then calls either the V5
 * endpoint with a computed solution or the plain endpoint, and reports success or an ErrorSignIn
 * built by handleSignInError. Settings failures go through handleError instead. All Rx
 * subscriptions live in one CompositeDisposable that is disposed in onCleared, which is also where
 * chains left waiting on Single.never end.
 */
package com.zenrotia.ui.account.signin.view

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.extensions.applySchedulers

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import retrofit2.HttpException

import ua.midanor.b2b.feature_authorization_kmm.PowCalculator

class SignInViewModel(
    private val apiService: ApiInterface
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val _fProgress = MutableStateFlow(false)
    val fProgress: StateFlow<Boolean> = _fProgress.asStateFlow()
    /**
     * One extra buffer slot with DROP_OLDEST makes tryEmit always succeed. A slow collector sees
     * only the newest pending error, and with no collector the error is lost because there is no
     * replay. Null is a valid value here; it is emitted for a 429 response.
     */
    private val _fError: MutableSharedFlow<ErrorSignIn?> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val fError: SharedFlow<ErrorSignIn?> = _fError.asSharedFlow()
    /**
     * Uses the same buffering as fError, so a first-step result that arrives while nobody collects
     * is not replayed later.
     */
    private val _fFirstStepOnSucceeded = MutableSharedFlow<SignInRes>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val fFirstStepOnSucceeded: SharedFlow<SignInRes> = _fFirstStepOnSucceeded.asSharedFlow()
    private val _fSecondStepOnSucceeded = MutableSharedFlow<SignInRes>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val fSecondStepOnSucceeded: SharedFlow<SignInRes> = _fSecondStepOnSucceeded.asSharedFlow()
    /**
     * The StateFlow keeps the latest settings for late collectors and stays null until
     * loadSettings succeeds.
     */
    private val _fSettings = MutableStateFlow<SettingsModel?>(null)
    val fSettings: StateFlow<SettingsModel?> = _fSettings.asStateFlow()

    /**
     * The request map is built once; the proof-of-work fields are added to this same map inside
     * flatMap before the call is made.
     */
    fun signIn(login: String, password: String) {
        val mHeaderData = HashMap<String, Any>()
        mHeaderData["email"] = login
        mHeaderData["password"] = password
        mHeaderData["client_name"] = "android/cabinet_app"
        compositeDisposable.add(
            apiService.getPowerPrefix()
                .applySchedulers()
                .onErrorReturn {
                    val powerPrefixResponse = PowerPrefixResponse()
                    if (!NetworkUtil.isNetworkCodeMore400(it)) {
                        _fError.tryEmit(handleSignInError(it))
                        powerPrefixResponse.setSuccess(false)
                    } else {
                        powerPrefixResponse.setSuccess(true)
                    }

                    powerPrefixResponse
                }
                .observeOn(Schedulers.computation())
                .flatMap {
                    // With a proof-of-work challenge present, solve it and use the V5 endpoint
                    if (it.success && it.result.comp?.isNotEmpty() == true && it.result.pref?.isNotEmpty() == true) {
                        val prefix = it.result.pref
                        // getPowSolution runs on the computation scheduler chosen above, which
                        // keeps the solve off the main thread; pref and comp are known to be
                        // non-empty here.
                        val result = PowCalculator.getPowSolution(prefix, it.result.comp)
                        // PowerAllPrefixModel.toMap supplies entries built from pref, comp and the
                        // solution, and these are merged into the credential map sent to the V5
                        // endpoint.
                        mHeaderData.putAll(
                            PowerAllPrefixModel(prefix, it.result.comp, result).toMap()
                        )

                        apiService.signInStepOneV5(
                            mHeaderData
                        )
                    } else if (it.success) {
                        apiService.signInStepOne(
                            mHeaderData
                        )
                    } else {
                        // A failed prefix was already reported above, so nothing further is
                        // emitted and the subscriber is not reached.
                        Single.never<SignInRes>()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response with isSuccess false is a delivered reply that carries a refusal;
                    // its reason fills both ErrorSignIn fields.
                    if (it.isSuccess) {
                        _fFirstStepOnSucceeded.tryEmit(it)
                    } else {
                        _fError.tryEmit(ErrorSignIn(it.reason, it.reason))
                    }
                }, {
                    // Network or HTTP failures from either sign-in call land here, on the main
                    // thread, and are mapped by handleSignInError.
                    _fError.tryEmit(handleSignInError(it))
                })
        )
    }

    /**
     * Maps a throwable to an ErrorSignIn. Bodies of 400 and 403 responses are parsed as JSON, and
     * 404 gets a fixed text. A 429 only sets the AppStatus 429 flag and returns null. Other codes
     * get the generic text plus the code, so 500 gives the string followed by " (500)". Non-HTTP
     * errors get the generic text alone. If anything inside throws, such as a missing or
     * unparsable body, the catch rebuilds the error from the throwable's message.
     */
    private fun handleSignInError(throwable: Throwable?): ErrorSignIn? {
        var errorResponse: ErrorSignIn? = null
        try {
            if ((throwable is HttpException)) {
                if ((throwable.code() == 400) || (throwable.code() == 403)) {
                    val response = Gson()
                    errorResponse = response.fromJson(
                        throwable.response()!!.errorBody()!!.string(),
                        ErrorSignIn::class.java
                    )
                } else if (throwable.code() == 404) {
                    errorResponse = ErrorSignIn("Error 404; Not Found", "bad Path")
                } else if (throwable.code() == 429) {
                    AppStatus.getInstance().setPresent429(true)
                } else {
                    errorResponse =
                        ErrorSignIn(
                            App.appContext.getString(R.string.something_wrong) + " (" + throwable.code() + ")",
                            "something wrong"
                        )
                }
            } else {
                errorResponse = ErrorSignIn(
                    App.appContext.getString(R.string.something_wrong),
                    "something wrong"
                )
            }
        } catch (e: Exception) {
            throwable?.message?.let {
                // Host-resolution failures get a localized message; any other message is shown as
                // it stands.
                errorResponse = if (it.contains("Unable to resolve host")) {
                    ErrorSignIn(
                        App.appContext.getString(R.string.unable_to_resolve_host),
                        "something wrong"
                    )
                } else {
                    ErrorSignIn(it, "something wrong")
                }
            }
                ?: run {
                    errorResponse = ErrorSignIn(
                        App.appContext.getString(R.string.something_wrong),
                        "something wrong"
                    )
                }
        }
        return errorResponse
    }

    /**
     * Mirrors signIn but uses the second-step endpoints and can also send the SMS token; results
     * go to fSecondStepOnSucceeded instead.
     */
    fun signInStepTwo(userName: String, password: String, sms_token: String) {
        val mHeaderData = HashMap<String, Any>()
        mHeaderData["email"] = userName
        mHeaderData["password"] = password
        mHeaderData["client_name"] = "android/cabinet_app"

        // An empty token is left out of the request entirely rather than sent as an empty value.
        if (sms_token.isNotEmpty()) mHeaderData["sms_token"] = sms_token

        compositeDisposable.add(
            apiService.getPowerPrefix()
                .applySchedulers()
                .onErrorReturn {
                    val powerPrefixResponse = PowerPrefixResponse()
                    if (!NetworkUtil.isNetworkCodeMore400(it)) {
                        _fError.tryEmit(handleSignInError(it))
                        powerPrefixResponse.setSuccess(false)
                    } else {
                        powerPrefixResponse.setSuccess(true)
                    }

                    powerPrefixResponse
                }
                .observeOn(Schedulers.computation())
                .flatMap {
                    // With a proof-of-work challenge present, solve it and use the V5 endpoint
                    if (it.success && it.result.comp?.isNotEmpty() == true && it.result.pref?.isNotEmpty() == true) {
                        val prefix = it.result.pref
                        val result = PowCalculator.getPowSolution(prefix, it.result.comp)
                        mHeaderData.putAll(
                            PowerAllPrefixModel(prefix, it.result.comp, result).toMap()
                        )

                        apiService.signInStepTwoV5(
                            mHeaderData
                        )
                    } else if (it.success) {
                        apiService.signInStepTwo(
                            mHeaderData
                        )
                    } else {
                        // After a reported prefix failure this Single never emits, so the
                        // subscriber stays silent and the chain is only ended by the dispose in
                        // onCleared.
                        Single.never<SignInRes>()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        _fSecondStepOnSucceeded.tryEmit(it)
                    } else {
                        _fError.tryEmit(ErrorSignIn(it.reason, it.reason))
                    }
                }, {
                    _fError.tryEmit(handleSignInError(it))
                })
        )
    }

    /**
     * Requests settings with an empty parameter map; success updates fSettings, and any failure is
     * mapped by handleError.
     */
    fun loadSettings() {
        compositeDisposable.add(
            apiService.getSettingsSingle(emptyMap())
                .applySchedulers()
                .subscribe({ result ->
                    handleSettingsResponse(result)
                }, { throwable ->
                    handleError(throwable)
                })
        )
    }

    private fun handleSettingsResponse(settings: SettingsModel) {
        _fSettings.tryEmit(settings)
    }

    /**
     * Differs from handleSignInError in four ways. Only 400 bodies are parsed, and 403 falls into
     * the generic branch that appends the code. A 401 schedules a logout. Every outcome is emitted
     * to fError here rather than returned.
     */
    private fun handleError(throwable: Throwable) {
        var errorResponse: ErrorSignIn? = null
        try {
            if ((throwable is HttpException)) {
                if (throwable.code() == 400) {
                    errorResponse = Gson().fromJson(
                        throwable.response()!!.errorBody()!!.string(),
                        ErrorSignIn::class.java
                    )
                } else if (throwable.code() == 404) {
                    errorResponse = ErrorSignIn("Error 404; Not Found", "bad Path", 404)
                } else if (throwable.code() == 401) {
                    // Unauthorized: request a logout shortly after reporting the error
                    try {
                        // After 2000 ms on the main looper, the string "logout" is posted on the
                        // app bus; the error itself is emitted immediately below.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val bus = App.instance.bus
                            bus!!.post("logout")
                        }, 2000)
                    } catch (e: Exception) {
                        Log.e("LaunchViewModel", "case 401: >>> " + e.message)
                    }
                    errorResponse = ErrorSignIn(
                        App.appContext.getString(R.string.auth_failed_txt) + " (" + throwable.code() + ")",
                        "something wrong",
                        401
                    )
                } else {
                    errorResponse = ErrorSignIn(
                        App.appContext.getString(R.string.something_wrong) + " (" + throwable.code() + ")",
                        "something wrong"
                    )
                }
            } else {
                errorResponse = ErrorSignIn(
                    App.appContext.getString(R.string.something_wrong),
                    "something wrong"
                )
            }
        } catch (ignored: Exception) {
        }
        // Exceptions from the try block are swallowed, so a failed body parse leaves errorResponse
        // null and this message-based fallback supplies the error.
        if (errorResponse == null) {
            throwable.message?.let {
                errorResponse = if (it.contains("Unable to resolve host")) {
                    ErrorSignIn(
                        App.appContext.getString(R.string.unable_to_resolve_host),
                        "something wrong"
                    )
                } else {
                    ErrorSignIn(it, "something wrong")
                }
            } ?: run {
                errorResponse = ErrorSignIn(
                    App.appContext.getString(R.string.something_wrong),
                    "something wrong"
                )
            }
        }
        _fError.tryEmit(errorResponse)
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose also affects later additions: any subscription added afterwards is
        // disposed at once.
        compositeDisposable.dispose()
    }
}

/*
 * Fetches the app settings from the API and exposes either the loaded model or a user-facing error
 * as coroutine flows. loadSettings subscribes to an Rx Single, and each result is routed to
 * handleSettingsResponse or handleError. Subscriptions are gathered in one CompositeDisposable,
 * which onCleared disposes.
 */
package com.zenrotia.ui.launch

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn
import com.zenrotia.utils.extensions.applySchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException

class LaunchViewModel(
    private val apiService: ApiInterface
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds null until the first successful response arrives.
     */
    private val _fSettings:MutableStateFlow<SettingsModel?> = MutableStateFlow(null)
    val fSettings = _fSettings.asStateFlow()

    /**
     * Replay is zero, so an error emitted while no one collects is lost. The one-slot buffer with
     * DROP_OLDEST lets tryEmit succeed without suspending, keeping only the newest error for a
     * slow collector.
     */
    private val _fSignError = MutableSharedFlow<ErrorSignIn>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val fSignError = _fSignError.asSharedFlow()


    fun loadSettings(){
        // Each call starts a new request and adds one more disposable, so repeated calls run in
        // parallel.
        val disposable = apiService.getSettingsSingle(emptyMap())
            .applySchedulers()
            .subscribe(::handleSettingsResponse, ::handleError)
        compositeDisposable.add(disposable)
    }

    private fun handleSettingsResponse(settingsModel: SettingsModel){
        _fSettings.tryEmit(settingsModel)
    }

    private fun handleError(error: Throwable) {
        // Any failure while building the error falls back to a message-based error
        val errorDetail: ErrorSignIn = try {
            when (error) {
                is HttpException -> {
                    // A 400 body is parsed into ErrorSignIn. If the response or its body is null,
                    // the !! throws and the outer catch builds the error from the message instead.
                    if (error.code() == 400){
                        Gson().fromJson(error.response()!!.errorBody()!!.string(), ErrorSignIn::class.java) }
                    else if (error.code()==404) {
                        ErrorSignIn("Error 404; Not Found", "bad Path", 404)
                    }
                    else if (error.code()==401) {
                        // Log out shortly after an authorization failure
                        try {
                            // The logout event is posted 2000 ms later on the main thread, while
                            // the 401 error is emitted right away.
                            Handler(Looper.getMainLooper()).postDelayed({
                                App.instance.bus!!.post("logout")
                            },2000)
                        } catch (e: Exception) {
                            Log.e("LaunchViewModel", "case 401: >>> ${e.message}")
                        }
                        ErrorSignIn(
                            App.appContext.getString(R.string.auth_failed_txt)+" (${error.code()})",
                            "something wrong",
                            401
                        )
                    }
                    else ErrorSignIn(
                        App.appContext.getString(R.string.something_wrong) + " (${error.code()})",
                        "something wrong"
                    )
                }
                else -> ErrorSignIn(
                    App.appContext.getString(R.string.something_wrong),
                    "something wrong"
                )
            }
        } catch (e: Exception) {
            // For example, a DNS failure whose message contains "Unable to resolve host" gets the
            // localized host message. Other messages are passed through as they are.
            if (error.message != null) {
                if ((error.message as String).contains("Unable to resolve host"))
                    ErrorSignIn(App.appContext.getString(R.string.unable_to_resolve_host), "something wrong")
                else
                    ErrorSignIn(error.message, "something wrong")
            } else
                ErrorSignIn(App.appContext.getString(R.string.something_wrong), "something wrong")
        }
        // The result of tryEmit is ignored.
        _fSignError.tryEmit(errorDetail)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending requests, so their callbacks do not run after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
    }
}

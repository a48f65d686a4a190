/*
 * The view is attached with bindView and detached with unbindView. Every result goes through the
 * nullable view, so results that arrive while no view is bound are dropped. The Rx agreement calls
 * are gathered in one CompositeDisposable. The chat connection is a ServiceManager made once in
 * onCreate, driven by sendCommand and disconnect, and unbound in onCleared. Service replies arrive
 * on a main-looper Handler, so badge updates run on the UI thread. Token registration runs in
 * viewModelScope on the io dispatcher, so it ends with the ViewModel.
 */
package com.zenrotia.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.domain.interactor.settings.SettingsInteractor
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.chat.service.ServiceManager
import evo.besida.model.UserModel
import evo.besida.util.SubscribeStatus
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.FirebaseRemoteDataSource

/**
 * Main screen presenter: the push token, the agreement answers, and the chat connection that
 * counts unread chats for the messages tab badge.
 */
class MainPresenter(
    private val settingsInteractor: SettingsInteractor,
    private val accountInteractor: AccountInteractor,
    private val firebaseRemoteDataSource: FirebaseRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val sharedPrefHelper: SharedPrefHelper
) : ViewModel() {

    private var view: MainView? = null
    private val subscriptions = CompositeDisposable()
    private var serviceManager: ServiceManager? = null

    fun bindView(view: MainView) {
        this.view = view
    }

    fun unbindView() {
        view = null
    }

    /**
     * Registers the device's push token with the server when it differs from the one sent last.
     * Only a signed-in session sends it.
     */
    fun checkFirebaseToken() {
        if (AppStatus.getInstance().token.isNullOrEmpty()) return
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                if (token.isNullOrEmpty() || token == AppStatus.getInstance().fireBaseToken) return@addOnSuccessListener
                viewModelScope.launch(dispatcherProvider.io) {
                    // The saved token is updated only on success, so a failed save keeps the old
                    // value and the next check tries again.
                    firebaseRemoteDataSource.saveFcmToken(token).onSuccess {
                        AppStatus.getInstance().fireBaseToken = token
                        sharedPrefHelper.setFirebaseToken(token)
                    }
                }
            }
        } catch (e: Exception) {
            // Only errors thrown while asking for the token land here; errors inside the success
            // listener or the launched coroutine are outside this try.
            Log.e(TAG, "checkFirebaseToken >>> ${e.message}")
        }
    }

    /**
     * The dialog goes back to the view untouched once the server call succeeds; a failure goes to
     * handleError instead.
     */
    fun setCreditLimitAgreement(dialog: MaterialDialog?) {
        subscriptions.add(
            settingsInteractor.setCreditLimitAgreement()
                .subscribe({ view?.onCreditLimitAgreement(dialog) }, ::handleError)
        )
    }

    fun setDepositCatalogProductAgreement(dialog: MaterialDialog?) {
        subscriptions.add(
            settingsInteractor.setDepositCatalogProductAgreement()
                .subscribe({ view?.onDepositCatalogProductAgreement(dialog) }, ::handleError)
        )
    }

    /**
     * Binds to the chat service, starting it when it is not running. Chat lists it sends back set
     * the badge to the number of rooms with unread messages.
     */
    fun onCreate() {
        // The manager is built only once, so repeated onCreate calls keep the same handler and
        // connection.
        if (serviceManager == null) {
            serviceManager = ServiceManager(App.appContext, ChatService::class.java, object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    // Both replies carry the user model under "ChatList". A room counts as unread
                    // when lastId differs from lastReadId, so three rooms with one such difference
                    // give a badge of 1.
                    if (msg.what == ChatService.MSG_GET_CHATS || msg.what == ChatService.MSG_SUBSCRIBE) {
                        val userModel = msg.data.getParcelable<UserModel>("ChatList")
                        // A missing model or chat list shows a badge of 0.
                        view?.showBadgeChat(userModel?.chats?.count { it.lastId != it.lastReadId } ?: 0)
                    } else if (msg.what == ChatService.MSG_ERROR) {
                        Log.e(TAG, "chat service >>> ${msg.data.getString("error")}")
                    }
                }
            })
        }
        // Starting only when the service is not running avoids a second start on a repeated
        // onCreate.
        if (serviceManager?.isRunning == false) serviceManager?.start()
    }

    /**
     * Asks the chat service for the active chats.
     */
    fun sendCommand() {
        try {
            val msg = Message.obtain(null, ChatService.MSG_GET_CHATS)
            // The filter goes under the "subscribeStatus" key as the ACTIVE type string.
            msg.data = Bundle().apply { putString("subscribeStatus", SubscribeStatus.ACTIVE.type) }
            // Before onCreate the manager is null, and the command is dropped without any error.
            serviceManager?.send(msg)
        } catch (e: Exception) {
            Log.e(TAG, "sendCommand >>> ${e.message}")
        }
    }

    /**
     * Closes the chat connection and stops the service, as on log-out or a change of company.
     */
    fun disconnect() {
        try {
            serviceManager?.let {
                if (it.isRunning) {
                    // The close command goes out first, while the service is still running, and
                    // only then is it stopped.
                    it.send(Message.obtain(null, ChatService.MSG_CLOSE_CONNECT))
                    it.stop()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "disconnect >>> ${e.message}")
        }
        // Cleared even when stopping threw, so the next onCreate builds a new manager.
        serviceManager = null
    }

    private fun handleError(throwable: Throwable) {
        // A missing network gets its own view state; every other error becomes a message through
        // NetworkErrorHandler.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            view?.showError(NetworkErrorHandler().errorHandler(throwable).message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops agreement results still pending; unbind only releases the binding and
        // sends no close command, which only disconnect does.
        subscriptions.dispose()
        serviceManager?.unbind()
    }

    companion object {
        private const val TAG = "MainPresenter"
    }
}

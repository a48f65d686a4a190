/*
 * Holds an optional view between bindView and unbindView and turns thrown errors into view calls.
 * ErrorType.getType classifies each error, and the result is sent to noNetwork or showError. Every
 * view call is null-safe, so messages raised while unbound are dropped. Network-gated helpers
 * depend on isConnected, which subclasses override.
 */
package com.zenrotia.ui.account.restore

import com.zenrotia.R

abstract class BasePresenter<V : BaseView> {

    /**
     * Null while unbound; all view calls below use ?. and silently skip in that case.
     */
    protected var view: V? = null

    open fun bindView(view: V) {
        this.view = view
    }

    open fun unbindView() {
        view = null
    }

    fun viewIsBound(): Boolean {
        return view != null
    }

    protected fun handleNetworkError(error: Throwable): ErrorType {
        return handleNetworkError(error, R.string.error_fetch_data)
    }

    /**
     * Routing: a no-connection error goes to noNetwork, any other network error shows its reason
     * or resId when the reason is empty, and a non-network error shows resId. The classified type
     * is returned so callers can react further.
     */
    protected open fun handleNetworkError(error: Throwable, resId: Int): ErrorType {
        val errorType = ErrorType.getType(error)
        if (errorType.isNetworkError) {
            if (errorType.networkError === NetworkError.Type.NO_CONNECTION) {
                view?.noNetwork()
            } else {
                if (errorType.networkReason.isEmpty()) {
                    view?.showError(resId)
                } else {
                    view?.showError(errorType.networkReason)
                }
            }
        } else {
            view?.showError(resId)
        }
        return errorType
    }

    /**
     * Defaults to false, so runIfHasNetwork and executeNetworkAction only report noNetwork until a
     * subclass overrides this.
     */
    open fun isConnected(): Boolean {
        return false
    }

    /**
     * Unlike the resId overload, this returns nothing and shows nothing for errors that are not
     * network errors.
     */
    protected fun handleNetworkError(error: Throwable, defaultErrorMsg: String) {
        val errorType = ErrorType.getType(error)
        if (errorType.isNetworkError) {
            if (errorType.networkError === NetworkError.Type.NO_CONNECTION) {
                view?.noNetwork()
            } else {
                view?.let {
                    // An empty reason with default "Failed" shows "Failed"; if both are empty, the
                    // empty reason is shown.
                    val msg = if (errorType.networkReason.isEmpty() && defaultErrorMsg.isNotEmpty()) {
                        defaultErrorMsg
                    } else {
                        errorType.networkReason
                    }
                    it.showError(msg)
                }
            }
        }
    }

    fun runIfHasNetwork(action: Runnable) {
        if (isConnected()) {
            action.run()
        } else {
            view?.noNetwork()
        }
    }

    fun executeNetworkAction(body: () -> Unit) {
        if (isConnected())
            body.invoke()
        else
            view?.noNetwork()
    }

    protected fun isNoNetworkError(error: Throwable): Boolean {
        return ErrorType.getType(error).let { t ->
            t.isNetworkError && t.networkError === NetworkError.Type.NO_CONNECTION
        }
    }
}
